/*
 * Switches which fragment of a fixed list is visible by showing the chosen one and hiding every
 * other one through the given FragmentManager.
 */
package com.ixterio.sgj.libbese.view.tablayout.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Tab 切换选择器
 */
public class FragmentChangeManager {

    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;
    private int currentIndex;

    public FragmentChangeManager(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    /**
     * Each fragment gets its own transaction, committed inside the loop. An index outside the list
     * hides all of them, e.g. selectTab(3) with three fragments.
     */
    public void selectTab(int i) {
        for (int index = 0; index < fragments.size(); index++) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(index);
            if (index == i) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.commit();
        }
        this.currentIndex = i;
    }
}
