/*
 * Dagger module that keeps the ModifyPswActivity given at construction and hands it to a new
 * ModifyPswPresenter.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.anotations.PerActivity;

import dagger.Provides;

@dagger.Module
public class ModifyPswModule {
    private ModifyPswActivity mActivity;
    public ModifyPswModule(ModifyPswActivity activity){
        mActivity = activity;
    }

    @PerActivity
    @Provides
    public ModifyPswPresenter provideModifyPasswdPresenter(){
        return new ModifyPswPresenter(mActivity);
    }
}
