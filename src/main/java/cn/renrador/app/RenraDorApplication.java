/*
 * On start, keeps the running Application in a static field, sets up PPWriteToast and builds the
 * app-wide component around an ApplicationModule that holds this Application.
 */
package cn.renrador.app;

import android.app.Application;

import cn.renrador.app.utils.PPWriteToast;

/**
 * Builds the app-wide component once the app starts.
 */
public class RenraDorApplication extends Application {

    private static RenraDorApplication instance;

    private ApplicationComponent appComponent;

    /**
     * Returns null until onCreate has run.
     */
    public static RenraDorApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PPWriteToast.init(this);
        appComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public ApplicationComponent getAppComponent() {
        // Null before onCreate; screens reach the shared services through this.
        return appComponent;
    }
}
