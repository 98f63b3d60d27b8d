/*
 * Main-screen presenter that passes its view to AppUpdatePresenter and keeps its own reference to
 * it.
 */
package cn.renrador.app.module.main;

import cn.renrador.app.module.upgrade.AppUpdateContract;
import cn.renrador.app.module.upgrade.AppUpdatePresenter;

public class MainPresenter extends AppUpdatePresenter {

    AppUpdateContract.View iView;

    public MainPresenter(AppUpdateContract.View iAppUpdateView) {
        super(iAppUpdateView);
        iView = iAppUpdateView;
    }

}
