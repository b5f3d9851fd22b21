/*
 * Shows a product's name header and a collapsible HTML introduction. Tapping the name flips
 * expanded, shows or hides the content view, and swaps the arrow icon on the right of the header.
 * setIntroContent replaces the text and renders it as HTML when it is present.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixterio.sgj.investment.R;
import com.ixterio.sgj.investment.R2;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;

public class ProductIntroView extends LinearLayout {
    private Context context;

    @BindView(R2.id.intro_name_tv)
    TextView introNameTv;

    @BindView(R2.id.intro_content_tv)
    TextView introContentTv;

    /**
     * Starts false, so the first tap shows the content and switches to the up arrow.
     */
    private boolean expanded = false;


    public ProductIntroView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    private void initView(){
        LayoutInflater.from(context).inflate(R.layout.investmentmodule_layout_product_intro, this);
        ButterKnife.bind(this);

        introNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!expanded){
                    expanded = true;
                    introContentTv.setVisibility(VISIBLE);
                    setCompoundIcons(introNameTv, -1, R.mipmap.icon_up);
                }else{
                    expanded = false;
                    introContentTv.setVisibility(GONE);
                    setCompoundIcons(introNameTv, -1, R.mipmap.icon_down);
                }
            }
        });
    }

    public void setIntroName(String introName){
        introNameTv.setText(introName);
    }

    public void setIntroContent(String introContent){
        // Unlike ProductIntroBaseView, empty content clears the
        // previous text.
        if( KdStringUtils.isEmpty(introContent) ) {
            introContentTv.setText("");
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            introContentTv.setText(Html.fromHtml(introContent, Html.FROM_HTML_MODE_LEGACY));
        } else {
            introContentTv.setText(Html.fromHtml(introContent));
        }
    }


    /**
     * Same helper as in ProductIntroBaseView. -1 skips a side, and the bounds are set to the
     * drawable's minimum size because setCompoundDrawables draws with the bounds it is given. Top
     * and bottom are cleared.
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
