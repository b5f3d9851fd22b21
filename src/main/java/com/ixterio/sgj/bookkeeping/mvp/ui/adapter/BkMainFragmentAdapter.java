/*
 * Feeds a pager with two fragments, AllAssetFragment and InvestAssetFragment, created once in the
 * constructor. It also builds the matching tab titles in the same order, so that entry i of
 * getTabEntities labels page i. getItem returns the stored instance, so a position always maps to
 * the same fragment object.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.AllAssetFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.InvestAssetFragment;
import com.ixterio.sgj.libbese.entities.TabEntity;
import com.ixterio.sgj.libbese.view.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class BkMainFragmentAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public BkMainFragmentAdapter(Context context, FragmentManager fm) {
        super(fm);
        fragments.add(new AllAssetFragment());
        fragments.add(new InvestAssetFragment());
        tabEntities.add(new TabEntity(context.getString(R.string.bookkeeping_all_asset), 0, 0));
        tabEntities.add(new TabEntity(context.getString(R.string.bookkeeping_invest_asset), 0, 0));
    }

    @Override
    public Fragment getItem(int position) {
        // An index outside 0–1 throws from ArrayList.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Returns the field itself, in page order, so changes to it reach the adapter's list.
     */
    public ArrayList<CustomTabEntity> getTabEntities() {
        return tabEntities;
    }
}
