/*
 * Supplies the two tabs of the plan screen: the constructor creates one IncomeAndExpenseFragment
 * for type 1 and one for type 2, and builds the matching income and expense tab labels from string
 * resources. getItem and getCount serve the pager from the fragment list, and getTabEntities
 * returns labels in the same order so a tab bar stays in step with the pages.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.IncomeAndExpenseFragment;
import com.ixterio.sgj.libbese.entities.TabEntity;
import com.ixterio.sgj.libbese.view.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   :Tab页
 * </pre>
 */
public class IncomeAndExpenseFragmentAdapter extends FragmentStatePagerAdapter {


    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public IncomeAndExpenseFragmentAdapter(Context context, FragmentManager fm) {
        super(fm);
        fragments.add(IncomeAndExpenseFragment.newInstance(1));
        fragments.add(IncomeAndExpenseFragment.newInstance(2));
        tabEntities.add(new TabEntity(context.getString(R.string.bookkeeping_income_plan), 0, 0));
        tabEntities.add(new TabEntity(context.getString(R.string.bookkeeping_expense_plan), 0, 0));
    }

    @Override
    public Fragment getItem(int position) {

        // Returns instances created up front in the constructor; index order must match
        // tabEntities.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public ArrayList<CustomTabEntity> getTabEntities() {
        return tabEntities;
    }
}
