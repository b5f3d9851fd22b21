/*
 * Sets a font loaded from the app's assets on a view tree. A TextView gets the font directly, a
 * ViewGroup is walked recursively so each nested TextView gets it, and any other view is left
 * unchanged.
 */
package com.ixterio.sgj.libbese.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TypefaceUtil {

    public static void applyDefaultFont(@NonNull View view) {
        applyFont(view, "SGJv2-Light.otf");
    }

    public static void applyFont(@NonNull View view, String font) {
        if (view == null || TextUtils.isEmpty(font)) {
            return;
        }

        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Keeps the current style such as bold or italic so only the face changes, falling
            // back to NORMAL when no typeface is set yet.
            int style = Typeface.NORMAL;
            if (textView.getTypeface() != null) {
                style = textView.getTypeface().getStyle();
            }
            // A new Typeface is read from assets for each TextView, so a tree with five TextViews
            // reads the file five times.
            textView.setTypeface(createTypeface(view.getContext(), font), style);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                applyFont(viewGroup.getChildAt(i), font);
            }
        }
    }

    public static Typeface createTypeface(Context context, String font) {
        // The font is a path relative to the assets folder, e.g. "SGJv2-Light.otf" at its root.
        return Typeface.createFromAsset(context.getAssets(), font);
    }
}
