/*
 * Gives a Dagger graph the Mine screen's view, which is kept from construction, and its model,
 * which Dagger builds as a MineModel and passes in.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.mvp.contract.MineContract;
import com.ixterio.sgj.mine.mvp.model.MineModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {

    private MineContract.View view;

    public MineModule(MineContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MineContract.View provideView() {
        return view;
    }


    /**
     * Exposes the injected MineModel as the contract's Model type, and ActivityScope keeps one
     * instance per scoped component.
     */
    @ActivityScope
    @Provides
    MineContract.Model provideModel(MineModel model){
        return model;
    }
}
