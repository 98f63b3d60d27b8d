/*
 * Supplies the app-wide objects, built from the Application it is given: a Gson, the ACache for
 * that application, a session on the "renrador.db" database, a FileUploadManager and a
 * UserRepository. Each method builds its object on every call, and @Singleton lets the component
 * call it once and keep the result.
 */
package cn.renrador.app;

import android.app.Application;

import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.http.cache.ACache;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.db.DaoMaster;
import cn.renrador.model.db.DaoSession;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Singleton
    @Provides
    Gson provideGson() {
        return new Gson();
    }

    @Singleton
    @Provides
    ACache provideACache() {
        return ACache.get(application);
    }

    @Singleton
    @Provides
    DaoSession provideDaoSession() {
        // The database is opened only when a session is first asked for, not when the module is
        // built.
        return new DaoMaster(new DaoMaster.DevOpenHelper(application, "renrador.db").getWritableDb()).newSession();
    }

    @Singleton
    @Provides
    FileUploadManager provideFileUploadManager() {
        return new FileUploadManager();
    }

    @Singleton
    @Provides
    UserRepository provideUserRepository() {
        return new UserRepository();
    }
}
