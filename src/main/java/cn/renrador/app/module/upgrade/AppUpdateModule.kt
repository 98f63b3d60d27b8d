/*
 * Dagger module that hands out the view it was built with and an AppUpdatePresenter wrapping that
 * view, both scoped per activity.
 */
package cn.renrador.app.module.upgrade

import cn.renrador.app.anotations.PerActivity
import dagger.Module
import dagger.Provides

@Module
class AppUpdateModule(internal var iview: AppUpdateContract.View) {
    @PerActivity
    @Provides
    internal fun provideMainActivity(): AppUpdateContract.View {
        return this.iview
    }

    @PerActivity
    @Provides
    internal fun providePresenter(act: AppUpdateContract.View): AppUpdatePresenter {
        return AppUpdatePresenter(act)
    }
}
