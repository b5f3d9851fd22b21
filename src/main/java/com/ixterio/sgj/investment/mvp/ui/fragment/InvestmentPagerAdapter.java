/*
 * Turns the configured list of invest pages into pager fragments and matching tab entries.
 * setPages rebuilds two parallel lists, fragments and tabEntities, which stay the same length
 * because each page adds to both or to neither. getItem and getCount read the fragment list, and
 * the hosting fragment reads the entries for its tab strip. Because getItemPosition always returns
 * POSITION_NONE, notifyDataSetChanged makes the pager drop and recreate every page.
 */
package com.ixterio.sgj.investment.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.investment.mvp.contract.InvestmentContract;
import com.ixterio.sgj.libbese.arouter.entities.InvestPage;
import com.ixterio.sgj.libbese.entities.TabEntity;
import com.ixterio.sgj.libbese.view.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InvestmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Receives the title-or-tabs choice from setPages.
     */
    private InvestmentContract.View view;
    private ArrayList<Fragment> fragments;
    private ArrayList<CustomTabEntity> tabEntities;

    @Inject
    public InvestmentPagerAdapter(FragmentManager fm, InvestmentContract.View view) {
        super(fm);
        this.view = view;
        fragments = new ArrayList<>();
        tabEntities = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as gone so replaced pages are rebuilt rather than reused.
        return POSITION_NONE;
    }

    public ArrayList<CustomTabEntity> getTabEntities() {
        return tabEntities;
    }

    public void setPages(List<InvestPage> pages) {
        // Decided by the input count, before any page is skipped below.
        if (pages.size() == 1) {
            view.showMessage(pages.get(0).getName());
        } else {
            view.showMessage("");
        }
        fragments.clear();
        tabEntities.clear();

        for (InvestPage page : pages) {
            // A URL containing "http" is checked first and opens in the web view fragment with the
            // URL as its argument. Otherwise a URL containing "native" drops its first twelve
            // characters and routes the rest. Pages matching neither, or whose route yields null,
            // get no tab.
            if (page.getUrl().contains("http")) {
                Fragment fragment = (Fragment) ARouter.getInstance().build("/base/fragment/webview").navigation();
                if (fragment != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", page.getUrl());
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    tabEntities.add(new TabEntity(page.getName(), 0, 0));
                }
            } else if (page.getUrl().contains("native")) {
                String url = page.getUrl().substring(12);
                Timber.d("native fragment url = " + url);
				Fragment fragment = (Fragment) ARouter.getInstance().build(url).navigation();
                if (fragment != null) {
                    fragments.add(fragment);
                    tabEntities.add(new TabEntity(page.getName(), 0, 0));
                }
            }
        }
    }
	/**
	 * Returns the first position whose title matches, or 0 when none matches, including for a null
	 * title.
	 */
	public int indexOfTab(String title) {
        for (int i = 0; i < tabEntities.size(); i++) {
            if (tabEntities.get(i).getTabTitle().equals(title)) {
                return i;
            }
        }
        return 0;
    }
}
