/*
 * Gives a view a press effect: touching it shrinks it to 90% scale, and lifting or cancelling
 * grows it back to full size. A lift also fires the view's click 200 ms later. The listener
 * returns true for every event, so it consumes all touches, and the delayed performClick is how
 * clicks reach the view's click listener.
 */
package com.ixterio.sgj.modulecore.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class AnimUtils {

    public static void addPressScaleEffect(View view) {
        // Reset to full scale first, because each animation starts from the view's current scale
        // rather than from a fixed value.
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AnimatorSet set = new AnimatorSet();
                        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(v, "scaleX", v.getScaleX(), 0.9f);
                        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(v, "scaleY", v.getScaleY(), 0.9f);
                        set.setDuration(500);
                        set.setInterpolator(new DecelerateInterpolator());
                        set.play(scaleDownX).with(scaleDownY);
                        set.start();
                        break;
                    case MotionEvent.ACTION_UP:
                        // The click fires 200 ms after lift, while the 500 ms restore is still
                        // running; with no break, execution continues into the restore below.
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                v.performClick();
                            }
                        }, 200);
                        // falls through to restore the original scale
                    case MotionEvent.ACTION_CANCEL:
                        AnimatorSet set1 = new AnimatorSet();
                        ObjectAnimator scaleDownX1 = ObjectAnimator.ofFloat(v, "scaleX", v.getScaleX(), 1f);
                        ObjectAnimator scaleDownY1 = ObjectAnimator.ofFloat(v, "scaleY", v.getScaleY(), 1f);
                        set1.setDuration(500);
                        set1.setInterpolator(new DecelerateInterpolator());
                        set1.play(scaleDownX1).with(scaleDownY1);
                        set1.start();
                        break;
                }
                return true;
            }
        });
    }
}
