/*
 * An amount entry field with a font loaded from assets and two display styles, small at 24sp and
 * large at 45sp, each with its own cursor drawable. Both cursor drawables are loaded once during
 * construction. Each style method sets the text size, then swaps the cursor by writing into
 * TextView's internal editor fields through reflection. cursorStyle remembers the last style
 * applied, so the reflection runs only when the style actually changes.
 */
package com.ixterio.sgj.investment.mvp.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixterio.sgj.investment.R;
import com.ixterio.sgj.libbese.utils.DeviceUtils;

import java.lang.reflect.Field;

public class ProductMoneyEditView extends AppCompatEditText {
    private Context context;
    private Drawable largeCursorDrawable;
    private Drawable smallCursorDrawable;
    /**
     * 0 matches neither style, so the first call to useSmallStyle or useLargeStyle always applies
     * its cursor.
     */
    private int cursorStyle = 0;


    public ProductMoneyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
        // context is assigned after initResources, so initResources uses its parameter, while the
        // style methods read this field.
        this.context = context;
    }

    public void initResources(Context context){

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "SGJv2-Light.otf");
        setTypeface(typeface);

        largeCursorDrawable = ContextCompat.getDrawable(context, R.drawable.investmentmodule_cursor1);
        smallCursorDrawable = ContextCompat.getDrawable(context,R.drawable.investmentmodule_cursor2);
    }

    public void useSmallStyle() {
        // Sizes are passed in pixels after going through DeviceUtils.sp2px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.sp2px(context, 24.0F));
        setCursorStyle(1);
    }

    public void useLargeStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.sp2px(context, 45.0F));
        setCursorStyle(2);
    }

    // Swaps the editor's cursor drawables via reflection, since there is no public API for it
    private void setCursorStyle(int type) {
        // The style is recorded before the reflection runs, so if the reflection throws, the same
        // type is not retried on the next call.
        if (this.cursorStyle != type) {
            this.cursorStyle = type;

            try {
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                // A value above zero means a cursor drawable resource is set; otherwise no
                // drawables are replaced.
                int drawableResId = field.getInt(this);


                Field field1 = TextView.class.getDeclaredField("mEditor");
                field1.setAccessible(true);
                Object editor = field1.get(this);


                Class clazz = editor.getClass();
                clazz.getDeclaredFields();
                // The array stored into this field has two entries, both set to the drawable for
                // the chosen style.
                Field field2 = clazz.getDeclaredField("mCursorDrawable");
                field2.setAccessible(true);

                if (drawableResId > 0) {
                    Drawable drawable = this.getContext().getResources().getDrawable(drawableResId);
                    if (drawable != null) {
                        // Types other than 1 and 2 would store an empty array; the two style
                        // methods pass only 1 or 2.
                        Drawable[] drawables = new Drawable[0];
                        switch (type) {
                            default:
                                break;
                            case 1:
                                drawables = new Drawable[]{smallCursorDrawable, smallCursorDrawable};
                                break;
                            case 2:
                                drawables = new Drawable[]{largeCursorDrawable, largeCursorDrawable};
                                break;
                        }
                        field2.set(editor, drawables);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
