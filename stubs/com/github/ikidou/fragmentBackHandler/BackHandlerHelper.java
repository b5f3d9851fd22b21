// Stand-in for FragmentBackHandler (com.github.ikidou:FragmentBackHandler), written for this project.
package com.github.ikidou.fragmentBackHandler;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.List;

/** Offers a back press to the visible fragments of an activity, topmost first. */
public final class BackHandlerHelper {
    private BackHandlerHelper() {
    }

    /** Returns true when a visible FragmentBackHandler fragment consumed the back press. */
    public static boolean handleBackPress(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()
                    && fragment instanceof FragmentBackHandler
                    && ((FragmentBackHandler) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
