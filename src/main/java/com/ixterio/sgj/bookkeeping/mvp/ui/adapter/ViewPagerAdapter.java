/*
 * Pages a caller-supplied list of ready-made views and reports taps through VpClickListener.
 * instantiateItem adds the view at a position and wires its click, destroyItem removes it, and the
 * view itself is the page key. Because getItemPosition always returns POSITION_NONE, setPages
 * makes the pager rebuild every page.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    public List<View> pages;

    private VpClickListener listener;

    public void setListener(VpClickListener listener) {
        this.listener = listener;
    }

    public ViewPagerAdapter() {
        this(null);
    }

    /**
     * A null list becomes an empty one so getCount can always return a size.
     */
    public ViewPagerAdapter(List<View> pages) {
        if (pages != null) {
            this.pages = pages;
        } else {
            this.pages = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    public void setPages(List<View> pages) {
        if (null != pages) {
            this.pages = pages;
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        pages.get(position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener must be called before a page
                // is tapped.
                listener.onItemClick(position);
            }
        });
        container.addView(pages.get(position));
        return pages.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    public interface VpClickListener {
        void onItemClick(int position);
    }
}
