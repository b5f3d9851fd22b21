/*
 * BlurBehind.capture calls this once when done, whether or not it captured anything.
 */
package com.ixterio.sgj.modulecore.utils.blur;

public interface OnBlurCompleteListener {
    void onBlurComplete();
}
