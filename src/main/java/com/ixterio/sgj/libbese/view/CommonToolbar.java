/*
 * A support Toolbar that inflates its own left navigation block, an icon plus text, and a centered
 * title TextView, sending title calls to that TextView instead of the built-in Toolbar title.
 * Title text and color set before init has created the views wait in pending fields and are
 * applied once the views exist. centerMenuView uses reflection on a private Toolbar field to
 * center the menu view later on the UI thread.
 */
package com.ixterio.sgj.libbese.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixterio.sgj.libbese.R;

import java.lang.reflect.Field;

/**
 * Toolbar基类
 * 支持设置左边图片文字，中间文字
 * @see Toolbar
 */
public class CommonToolbar extends Toolbar {
    private TextView titleView;
    private ImageView leftImage;
    private TextView leftText;
    private RelativeLayout leftLayout;
    /**
     * Kept for resolving color resource ids in setAllTextColor.
     */
    private Context context;
    /**
     * These two fields have no initializer, so values stored in them while the superclass
     * constructor runs survive until init reads them; an initializer would reset them after
     * super() returns.
     */
    private CharSequence pendingTitle;
    private Integer pendingTitleColor;

    public CommonToolbar(Context context) {
        super(context);
        init(context);
    }

    public CommonToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout and returns the root, so leftView and
        // centerView are the toolbar itself and the lookups below search the whole toolbar.
        View leftView = layoutInflater.inflate(R.layout.toolbar_left_navigation, this);
        View centerView = layoutInflater.inflate(R.layout.toolbar_center_content, this);

        leftImage = leftView.findViewById(R.id.left_img);
        leftText = leftView.findViewById(R.id.left_tv);
        leftLayout = leftView.findViewById(R.id.left_rl);

        titleView = centerView.findViewById(R.id.title_tv);
        // The default icon and color C7 are set before the pending values, so a pending title
        // color overrides the default.
        leftImage.setImageResource(R.mipmap.icon_nav_left_black);
        setAllTextColor(R.color.C7);    //默认文本颜色
        // Pending values exist only when setTitle or setTitleTextColor ran before titleView was
        // assigned.
        if (pendingTitle != null) {
            titleView.setText(pendingTitle);
        }
        if (pendingTitleColor != null) {
            titleView.setTextColor(pendingTitleColor);
        }
    }

    /**
     * 使菜单居中
     */
    public void centerMenuView() {
        // Posting defers the change to a later pass of the UI thread's message queue instead of
        // running it now.
        post(new Runnable() {
            @Override
            public void run() {
                setCenter("mMenuView");
            }
        });
    }

    /**
     * 通过反射取toolbar的隐藏字段，并将其居中
     * @param fieldName 参数名称
     */
    private void setCenter(String fieldName) {
        try {
            // The lookup uses the support Toolbar class, so subclasses of CommonToolbar also find the field.
            Class<?> superclass = Toolbar.class;
            // If the Toolbar class has no field of this name, NoSuchFieldException is printed and
            // nothing changes.
            Field field = superclass.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object object = field.get(this);
            if (object != null && object instanceof View) {
                View view = (View) object;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Toolbar.LayoutParams extends ActionBar.LayoutParams, so children laid out by the
                // toolbar pass this check.
                if (layoutParams instanceof ActionBar.LayoutParams) {
                    ((ActionBar.LayoutParams) layoutParams).gravity = Gravity.CENTER;
                    // Assigning the params again makes the new gravity take effect on the next
                    // layout.
                    view.setLayoutParams(layoutParams);
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void hideLeftAndTitle() {
        leftLayout.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
    }

    public void showLeftAndTitle() {
        leftLayout.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(int resId) {
        // The text goes to the custom title view; the built-in Toolbar title stays unset.
        titleView.setText(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null titleView means this call came before init, e.g. from the superclass constructor.
        if (titleView == null) {
            pendingTitle = title;
            return;
        }
        titleView.setText(title);
    }

    @Override
    public void setTitleTextColor(int color) {
        if (titleView == null) {
            pendingTitleColor = color;
            return;
        }
        titleView.setTextColor(color);
    }

    /**
     * Takes a color value, not a resource id as setAllTextColor does.
     */
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleWidth(int width) {
        // The width is in pixels and takes effect on the next layout pass, since no new layout is
        // requested here.
        titleView.getLayoutParams().width = width;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setLeftText(String title) {
        // Null hides the text; an empty string keeps it visible with no content.
        if (title == null) {
            leftText.setVisibility(GONE);
        } else {
            leftText.setText(title);
            leftText.setVisibility(VISIBLE);
        }
    }

    /**
     * @param color 颜色资源id，如R.color.XXXXX
     */
    public void setAllTextColor(int color) {
        // Resource ids are positive, so 0 or a negative value leaves both colors unchanged.
        if (color > 0) {
            titleView.setTextColor(ContextCompat.getColor(context, color));
            leftText.setTextColor(ContextCompat.getColor(context, color));
        }
    }

    public void setLeftBtnBg(int resId) {
        // An id of 0 hides only the icon; the left layout stays visible and clickable.
        if (resId == 0) {
            leftImage.setVisibility(View.GONE);
        } else {
            leftImage.setImageResource(resId);
            leftImage.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftBtnColor(int color) {
        // The color is an ARGB value used to tint the icon.
        leftImage.setColorFilter(color);
    }

    public void setLeftBtnClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so an existing listener cannot be cleared through this
        // method.
        if (listener != null) {
            leftLayout.setOnClickListener(listener);
        }
    }

    public void setTitleTextClickListener(View.OnClickListener listener) {
        if (listener != null) {
            this.titleView.setOnClickListener(listener);
        }
    }
}
