// Stand-in for FragmentBackHandler (com.github.ikidou:FragmentBackHandler), written for this project.
package com.github.ikidou.fragmentBackHandler;

/** A fragment that may consume the back press. */
public interface FragmentBackHandler {
    /** Returns true when the fragment handled the back press. */
    boolean onBackPressed();
}
