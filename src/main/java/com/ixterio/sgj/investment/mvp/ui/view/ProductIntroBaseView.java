/*
 * Shows a product's name header, its fee and payment details, an HTML introduction, and a
 * four-stage sales timeline with a progress bar. Tapping the name toggles the intro and timeline
 * sections together and swaps the arrow icon, and expanded tracks which state is showing.
 * setPeriodInfo parses seven timestamps, writes the four stage dates, then marks stages as reached
 * by comparing the current time with each stage's date in turn. setIntroName, setBaseInfo and
 * setPeriodInfo each update their own views, so callers can fill them in any order after
 * construction.
 */
package com.ixterio.sgj.investment.mvp.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.ixterio.sgj.investment.R;
import com.ixterio.sgj.investment.R2;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.modulecore.utils.KdDateUtils;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;

public class ProductIntroBaseView extends LinearLayout {
    private Context context;

    @BindView(R2.id.intro_name_tv)
    TextView introNameTv;

    @BindView(R2.id.fee_tv)
    TextView feeTv;

    @BindView(R2.id.raise_amount_tv)
    TextView raiseAmountTv;

    @BindView(R2.id.payment_way_tv)
    TextView paymentWayTv;

    @BindView(R2.id.intro_content_tv)
    TextView introContentTv;

    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R2.id.intro_ll)
    LinearLayout introLl;

    @BindView(R2.id.period_ll)
    LinearLayout periodLl;

    @BindViews({R2.id.period_name_tv1, R2.id.period_name_tv2, R2.id.period_name_tv3, R2.id.period_name_tv4})
    TextView[] periodNameList;

    @BindViews({R2.id.period_progress_img1, R2.id.period_progress_img2, R2.id.period_progress_img3, R2.id.period_progress_img4})
    ImageView[] periodProgressImgList;

    @BindViews({R2.id.period_date_tv1, R2.id.period_date_tv2, R2.id.period_date_tv3, R2.id.period_date_tv4})
    TextView[] periodDateList;


    /**
     * Starts false, so the first tap shows both sections and the up icon.
     */
    private boolean expanded = false;


    public ProductIntroBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    private void initView(){
        LayoutInflater.from(context).inflate(R.layout.investmentmodule_layout_product_intro_base, this);
        ButterKnife.bind(this);

        // Applies the same margin on both sides: one eighth of the screen width. The
        // cast requires the progress bar's parent to be a RelativeLayout.
        int margin = DeviceUtils.getScreenWidth(context)/8;
        RelativeLayout.LayoutParams pgLp = (RelativeLayout.LayoutParams)progressBar.getLayoutParams();
        pgLp.setMargins(margin, 0, margin, 0);

        introNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!expanded){
                    expanded = true;
                    introLl.setVisibility(VISIBLE);
                    periodLl.setVisibility(VISIBLE);
                    // -1 leaves the left side empty, so only the right-hand arrow changes.
                    setCompoundIcons(introNameTv, -1, R.mipmap.icon_up);
                }else{
                    expanded = false;
                    introLl.setVisibility(GONE);
                    periodLl.setVisibility(GONE);
                    setCompoundIcons(introNameTv, -1, R.mipmap.icon_down);
                }
            }
        });
    }

    public void setIntroName(String introName){
        introNameTv.setText(introName);
    }

    public void setBaseInfo(String fee, String raiseAmount, String payment, String introContent){
        feeTv.setText(fee);
        raiseAmountTv.setText(raiseAmount);
        paymentWayTv.setText(payment);
        // When the content is empty, the previous intro text is left as it was.
        if( !KdStringUtils.isEmpty(introContent) ) {
            // FROM_HTML_MODE_LEGACY is only available from API 24; older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                introContentTv.setText(Html.fromHtml(introContent, Html.FROM_HTML_MODE_LEGACY));
            } else {
                introContentTv.setText(Html.fromHtml(introContent));
            }
        }
    }

    public void setPeriodInfo(String currentDateStr, String sellBegin, String sellEnd, String eightDateStr, String investDateStr, String interestBegin, String interestEnd){
        // All seven values go through KdStringUtils.parseLong and then into
        // KdDateUtils.formatTimestamp or comparisons with currentTime, so they must share one
        // unit.
        long currentTime = KdStringUtils.parseLong(currentDateStr);
        long sellBeginTime = KdStringUtils.parseLong(sellBegin);
        long sellEndTime = KdStringUtils.parseLong(sellEnd);
        long eightTime = KdStringUtils.parseLong(eightDateStr);
        long investTime = KdStringUtils.parseLong(investDateStr);
        long interestBeginTime = KdStringUtils.parseLong(interestBegin);
        long interestEndTime = KdStringUtils.parseLong(interestEnd);

        // Ranges show the start with its year and the end as month and day only, joined by 至.
        // Indexes 0 to 3 match the stage name and image views at the same index.
        periodDateList[0].setText(KdDateUtils.formatTimestamp(sellBeginTime, "yyyy.MM.dd") + " 至 " + KdDateUtils.formatTimestamp(sellEndTime, "MM.dd"));
        periodDateList[1].setText(KdDateUtils.formatTimestamp(eightTime, "yyyy.MM.dd"));
        periodDateList[2].setText(KdDateUtils.formatTimestamp(investTime, "yyyy.MM.dd"));
        periodDateList[3].setText(KdDateUtils.formatTimestamp(interestBeginTime, "yyyy.MM.dd") + " 至 " + KdDateUtils.formatTimestamp(interestEndTime, "MM.dd"));

        // Highlight each stage and advance the progress bar as its date is reached
        if(currentTime >= sellBeginTime) {
            // Reaching sellBeginTime selects stage 0 but leaves the progress bar unchanged until
            // sellEndTime is reached.
            periodNameList[0].setSelected(true);
            periodProgressImgList[0].setSelected(true);
            // The checks are nested, so a stage counts only after every earlier check has passed,
            // even if its own date is already past. For example, a current time after sellEndTime
            // but before eightTime selects stage 0 and sets progress 16. Nothing here clears
            // selection or progress, so a later call with an earlier current time keeps the marks
            // from the previous call.
            if (currentTime >= sellEndTime) {
                progressBar.setProgress(16);
                if (currentTime >= eightTime) {
                    progressBar.setProgress(50);
                    periodNameList[1].setSelected(true);
                    periodProgressImgList[1].setSelected(true);

                    if (currentTime >= investTime) {
                        progressBar.setProgress(66);
                        periodNameList[2].setSelected(true);
                        periodProgressImgList[2].setSelected(true);

                        if (currentTime >= interestBeginTime) {
                            progressBar.setProgress(100);
                            periodNameList[3].setSelected(true);
                            periodProgressImgList[3].setSelected(true);
                        }
                    }
                }
            }
        }

    }

    /**
     * Places drawable resources on the left and right of textView, with -1 meaning no drawable on
     * that side; top and bottom are always cleared. setCompoundDrawables draws with each
     * drawable's own bounds, so the bounds are set to its minimum size first.
     */
    private void setCompoundIcons(TextView textView,int left,int right){
        Drawable leftDrawable = null;
        Drawable rightDrawable = null;

        if(left!=-1) {
            leftDrawable = getResources().getDrawable(left);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        }

        if(right!=-1) {
            rightDrawable = getResources().getDrawable(right);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        }
        textView.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
    }
}
