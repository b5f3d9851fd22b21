/*
 * Provides a title bar that is configured from title_attrs XML attributes. Only when view_type is
 * 1 does it inflate its layout, look up the title, left, right and second right slots, and apply
 * the attribute values through its own setters. The setters rely on those child views, so they
 * need view_type 1. The fields keep the XML values so resetWithTitle can restore them later.
 * Throughout, null text or resource id 0 hides a slot, and color arguments are either resource ids
 * (used only when positive) or direct color values.
 */
package com.ixterio.sgj.modulecore.webview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.modulecore.R;

public class TitleView extends RelativeLayout {

    private Context context;
    private AttributeSet attrs;
    String titleName;
    String leftText;
    String rightText;
    int viewType;//0代表不显示Title,1代表显示Title
    /**
     * Drawable resource ids for the icon slots; 0 means the icon is hidden.
     */
    int leftBtnBg, rightBtnBg, right2BtnBg;
    /**
     * These hold color resource ids, not color values, so 0 leaves the layout's color in place.
     */
    int allTextColor;
    int bgColor;
    private TextView titleTv, leftTv, rightTv, right2Tv;
    private ImageView leftImg, rightImg, right2Img;
    int rightTextColorId;
    private RelativeLayout leftRl, rightRl, right2Rl, titleRl;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        this.attrs = attrs;

        // With no view_type attribute the default is 0, and nothing is inflated.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.title_attrs);
        viewType = a.getInteger(R.styleable.title_attrs_view_type, 0);
        titleName = a.getString(R.styleable.title_attrs_title_name);
        leftText = a.getString(R.styleable.title_attrs_left_text);
        rightText = a.getString(R.styleable.title_attrs_right_text);
        leftBtnBg = a.getResourceId(R.styleable.title_attrs_left_img, 0);
        rightBtnBg = a.getResourceId(R.styleable.title_attrs_right_img, 0);
        right2BtnBg = a.getResourceId(R.styleable.title_attrs_right_img2, 0);
        bgColor = a.getResourceId(R.styleable.title_attrs_title_color, 0);
        allTextColor = a.getResourceId(R.styleable.title_attrs_text_color, 0);
        rightTextColorId = a.getResourceId(R.styleable.title_attrs_right_text_color, 0);
        int lineVisibility = a.getInteger(R.styleable.title_attrs_line_visibile, 1);
        // Every value is copied out before recycling, so init never touches the TypedArray.
        a.recycle();

        init(context, viewType, titleName, leftText, rightText, leftBtnBg, rightBtnBg, right2BtnBg, bgColor, allTextColor, rightTextColorId, lineVisibility);
    }

    private void init(Context context, int viewType, String titleName, String leftText, String rightText, int leftbtnBg, int rightBtnBg, int right2BtnBg, int bgColor, int allTextColor, int rightTextColorId, int visibility) {
        this.viewType = viewType;
        this.titleName = titleName;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftBtnBg = leftbtnBg;
        this.rightBtnBg = rightBtnBg;
        this.right2BtnBg = right2BtnBg;
        this.bgColor = bgColor;
        this.allTextColor = allTextColor;
        this.rightTextColorId = rightTextColorId;

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Any view_type other than 1 leaves the view empty and all child fields null.
        if (viewType == 1) {
            layoutInflater.inflate(R.layout.coremodule_layout_title, this);
            titleTv = (TextView) findViewById(R.id.title_tv);
            leftTv = (TextView) findViewById(R.id.left_tv);
            leftImg = (ImageView) findViewById(R.id.left_img);
            rightTv = (TextView) findViewById(R.id.right_tv);
            rightImg = (ImageView) findViewById(R.id.right_img);
            right2Tv = (TextView) findViewById(R.id.right_tv2);
            right2Img = (ImageView) findViewById(R.id.right_img2);
            rightRl = (RelativeLayout) findViewById(R.id.right_rl);
            right2Rl = (RelativeLayout) findViewById(R.id.right_rl2);
            leftRl = (RelativeLayout) findViewById(R.id.left_rl);
            titleRl = (RelativeLayout) findViewById(R.id.title_rl);

            // The title row is fixed at 44 dp, converted by DeviceUtils.dp2px and truncated to
            // int.
            titleRl.getLayoutParams().height = (int) DeviceUtils.dp2px(context, 44);
            titleTv.getPaint().setFakeBoldText(true);

            setTitleText(titleName);

            setLeftText(leftText);

            setRightText(rightText);

            setLeftBtnBg(leftbtnBg);

            setRightBtnBg(rightBtnBg);

            setRight2BtnBg(right2BtnBg);

            // This calls the int overload below, which treats bgColor as a color resource id.
            setBackground(bgColor);

            setAllTextColor(allTextColor);

            setRightTextColorId(rightTextColorId);
        }

    }


    /**
     * 根据 title 重置
     * <br><b> 注意，按钮点击监听不会被重置掉，无需重设 </b>
     *
     * @param title 标题内容，对应 title_name
     */
    public void resetWithTitle(String title) {
        // Text, icons and colors go back to their XML values, while click listeners stay. The
        // second right text becomes "" rather than null, so it stays visible but empty. Both icon
        // tints reset to opaque black, which also sets their alpha back to 1.
        setTitleText(title);
        setLeftText(leftText);
        setRightText(rightText);
        setLeftBtnBg(leftBtnBg);
        setRightBtnBg(rightBtnBg);
        setRight2BtnBg(right2BtnBg);
        setRight2Text("");
        setBackground(bgColor);
        setAllTextColor(allTextColor);
        setRightTextColorId(rightTextColorId);
        setLeftBtnColor(Color.parseColor("#ff000000"));
        setRightBtnColor(Color.parseColor("#ff000000"));
    }

    public String getTitleText() {
        return titleTv.getText().toString();
    }

    public void setTitleText(String text) {
        titleTv.setText(text);
    }

    /**
     * Null hides the text; an empty string keeps it visible with no text.
     */
    public void setLeftText(String text) {
        if (text == null) {
            leftTv.setVisibility(View.GONE);
        } else {
            leftTv.setText(text);
            leftTv.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftBtnBg(int resId) {
        if (resId == 0) {
            leftImg.setVisibility(GONE);
        } else {
            leftImg.setImageResource(resId);
            leftImg.setVisibility(VISIBLE);
        }
    }

    /**
     * The color both tints the icon and sets its opacity from its alpha channel. For example,
     * 0x80000000 gives 128 / 255 ≈ 0.5.
     */
    public void setLeftBtnColor(int color) {
        leftImg.setColorFilter(color);
        leftImg.setAlpha(Color.alpha(color) / 255f);
    }

    /**
     * Both right icons share the same tint and opacity.
     */
    public void setRightBtnColor(int color) {
        rightImg.setColorFilter(color);
        right2Img.setColorFilter(color);
        rightImg.setAlpha(Color.alpha(color) / 255f);
        right2Img.setAlpha(Color.alpha(color) / 255f);
    }

    public String getRightText() {
        return rightTv.getText().toString();
    }

    public void setRightText(String text) {
        if (text == null) {
            rightTv.setVisibility(View.GONE);
        } else {
            rightTv.setText(text);
            rightTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Despite the parameter name, this takes a color value; setRightTextColorId below takes a
     * resource id.
     */
    public void setRightTextColor(int colorId) {
        rightTv.setTextColor(colorId);
    }

    public void setRightTextColorId(int colorId) {
        // Non-positive ids are ignored, which keeps 0 from the XML defaults as "no change".
        if (colorId > 0)
            rightTv.setTextColor(ContextCompat.getColor(context, colorId));
    }

    public void setRightBtnBg(int resId) {
        if (resId == 0) {
            rightImg.setVisibility(GONE);
        } else {
            rightImg.setImageResource(resId);
            rightImg.setVisibility(VISIBLE);
        }
    }

    /**
     * As with the other texts, null hides the slot.
     */
    public void setRight2Text(String text) {
        if (text == null) {
            right2Tv.setVisibility(View.GONE);
        } else {
            right2Tv.setText(text);
            right2Tv.setVisibility(View.VISIBLE);
        }

    }

    public void setRight2TextColor(int colorId) {
        right2Tv.setTextColor(colorId);
    }

    public void setRight2TextColorId(int colorId) {
        if (colorId > 0)
            right2Tv.setTextColor(ContextCompat.getColor(context, colorId));
    }


    public void setRight2BtnBg(int resId) {
        if (resId == 0) {
            right2Img.setVisibility(GONE);
        } else {
            right2Img.setImageResource(resId);
            right2Img.setVisibility(VISIBLE);
        }
    }


    /**
     * A null listener is ignored, so these setters cannot clear a listener already set. Listeners
     * go on the surrounding container, making the whole slot clickable.
     */
    public void setLeftBtnClickListener(OnClickListener listener) {
        if (listener != null) {
            leftRl.setOnClickListener(listener);
        }
    }

    public void setTitleTextClickListener(OnClickListener listener) {
        if (listener != null) {
            titleTv.setOnClickListener(listener);
        }
    }

    public void setRightBtnClickListener(OnClickListener listener) {
        if (listener != null) {
            rightRl.setOnClickListener(listener);
        }
    }

    public void setRight2BtnClickListener(OnClickListener listener) {
        if (listener != null) {
            right2Rl.setOnClickListener(listener);
        }
    }

    /**
     * 根据颜色 资源id 设置背景颜色
     */
    public void setBackground(int color) {
        // This overloads View.setBackground with an int color resource id, applied to the title
        // row only when positive.
        if (color > 0)
            titleRl.setBackgroundColor(ContextCompat.getColor(context, color));
    }
    
    public void setBackgroundDrawableValue(Drawable drawable) {
        titleRl.setBackground(drawable);
    }

    /**
     * 设置背景颜色
     */
    public void setBackgroundColorValue(@NonNull int color) {
        // This applies a color value directly, with no resource lookup.
        titleRl.setBackgroundColor(color);
    }

    /**
     * Only the title row fades; the outer layout keeps its own alpha.
     */
    public void setTitleAlpha(float alpha) {
        titleRl.setAlpha(alpha);
    }

    public void setTitleColor(int color) {
        titleTv.setTextColor(color);
    }

    /**
     * This colors the title, left and first right texts only; the second right text keeps its own
     * color.
     */
    public void setAllTextColor(int colorid) {
        if (colorid > 0) {
            titleTv.setTextColor(ContextCompat.getColor(context, colorid));
            leftTv.setTextColor(ContextCompat.getColor(context, colorid));
            rightTv.setTextColor(ContextCompat.getColor(context, colorid));
        }
    }
}
