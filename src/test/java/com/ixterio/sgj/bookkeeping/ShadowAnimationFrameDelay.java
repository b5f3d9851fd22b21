package com.ixterio.sgj.bookkeeping;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ValueAnimator.getFrameDelay() asks Choreographer.getFrameDelay(), whose Robolectric shadow answers
 * a Duration where the framework method returns a long, and the call fails to bind. The steward tab's
 * yield ruler (SgjRulerScrollView) reads it when its animation starts: the animation handler answers
 * the frame delay itself.
 */
@Implements(className = "android.animation.AnimationHandler", isInAndroidSdk = false)
public class ShadowAnimationFrameDelay {

    @Implementation
    protected static long getFrameDelay() {
        return 10L;
    }
}
