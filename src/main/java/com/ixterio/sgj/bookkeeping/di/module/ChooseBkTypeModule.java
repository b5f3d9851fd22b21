/*
 * Binds the type-choosing screen: its view comes in at construction, the model is the concrete one
 * injection builds, the list layout manager is created from the view's activity, and the adapter
 * is built with an injected ImageLoader. The view must already be able to return its activity when
 * the layout manager is requested.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixterio.sgj.bookkeeping.mvp.contract.ChooseBkTypeContract;
import com.ixterio.sgj.bookkeeping.mvp.model.ChooseBkTypeModel;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.ChooseBkTypeAdapter;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;

import dagger.Provides;

@dagger.Module
public class ChooseBkTypeModule {

    /**
     * Read by provideView and also by provideLayoutManager, which needs its activity as the
     * context.
     */
    private ChooseBkTypeContract.View view;

    public ChooseBkTypeModule(ChooseBkTypeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChooseBkTypeContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ChooseBkTypeContract.Model provideModel(ChooseBkTypeModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        // LinearLayoutManager with only a context lays items out vertically; view.getActivity() is
        // called at request time, so the view must be attached by then.
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    ChooseBkTypeAdapter provideAdapter(ImageLoader imageLoader) {
        // The ImageLoader comes from the injection graph, not from this module, and is passed to
        // the adapter's constructor.
        return new ChooseBkTypeAdapter(imageLoader);
    }
}
