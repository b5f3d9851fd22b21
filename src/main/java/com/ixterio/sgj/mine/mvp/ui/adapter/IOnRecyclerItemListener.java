/*
 * Callback reporting a click on a list row's view and that row's adapter position.
 */
package com.ixterio.sgj.mine.mvp.ui.adapter;

import android.view.View;

public interface IOnRecyclerItemListener {
    void onItemClick(View v,int position);
}
