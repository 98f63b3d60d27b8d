package cn.renrador.app;

import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.http.cache.ACache;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.db.DaoSession;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The services that live as long as the app; screens' components depend on it.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    Gson getGson();

    ACache getACache();

    DaoSession getDaoSession();

    FileUploadManager getFileUpLoader();

    UserRepository getUserRepository();
}
