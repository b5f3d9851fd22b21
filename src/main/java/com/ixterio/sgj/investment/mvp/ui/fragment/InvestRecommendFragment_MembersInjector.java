/*
 * Assigns each injected dependency to the recommendation fragment. The layout manager, refresh
 * header and products list each have a static setter that writes the fragment's field directly,
 * which works because those fields are package-visible rather than private.
 */
package com.ixterio.sgj.investment.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.ixterio.sgj.investment.entities.ProductItem;

import java.util.List;

public final class InvestRecommendFragment_MembersInjector {

  public static void injectLayoutManager(
      InvestRecommendFragment instance, RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectRefreshHeader(
      InvestRecommendFragment instance, RefreshHeader refreshHeader) {
    instance.refreshHeader = refreshHeader;
  }

  public static void injectProducts(
      InvestRecommendFragment instance, List<ProductItem> products) {
    instance.products = products;
  }
}
