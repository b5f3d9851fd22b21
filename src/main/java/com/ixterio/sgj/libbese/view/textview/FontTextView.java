/*
 * TextView that replaces any typeface passed to setTypeface(Typeface) with the font loaded from
 * the SGJv2-Light.otf asset.
 */
package com.ixterio.sgj.libbese.view.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class FontTextView extends AppCompatTextView {
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTypeface(Typeface tf) {
        // The tf argument is ignored, and the asset font is loaded again on each call.
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "SGJv2-Light.otf"));
    }
}
