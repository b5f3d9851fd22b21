/*
 * Gives a Dagger graph the nickname screen's view, kept from construction, and its model, which
 * Dagger builds as an UpdateNicknameModel and exposes under the contract's Model interface.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.mvp.contract.UpdateNicknameContract;
import com.ixterio.sgj.mine.mvp.model.UpdateNicknameModel;

import dagger.Module;
import dagger.Provides;

@Module
public class UpdateNicknameModule {
    private UpdateNicknameContract.View view;

    public UpdateNicknameModule(UpdateNicknameContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UpdateNicknameContract.View provideView(){ return view; }

    /**
     * ActivityScope caches one model per scoped component.
     */
    @ActivityScope
    @Provides
    UpdateNicknameContract.Model provideModel(UpdateNicknameModel model){ return model; }
}
