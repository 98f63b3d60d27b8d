/*
 * Supplies the user detail screen's objects per activity: the activity itself, that same activity
 * as the contract View, a UserDetialRepository built from the upload manager and the user
 * repository, and a UserDetialPresenter wired to that view and repository. FileUploadManager and
 * UserRepository come from the component's dependency.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.repository.UserRepository;

import dagger.Provides;

@dagger.Module
public class UserDetialModule {
    /**
     * Passed in by the activity's inject() and returned as both the activity and the View binding.
     */
    UserDetialActivity activity;

    public UserDetialModule(UserDetialActivity activity) {
        this.activity = activity;
    }


    @PerActivity
    @Provides
    UserDetialActivity provideUserInfoActivity() {
        return activity;
    }


    @PerActivity
    @Provides
    UserDetialContract.View provideUserInfoView(UserDetialActivity activity) {
        return activity;
    }

    @PerActivity
    @Provides
    UserDetialRepository provideUserDetialRepository(FileUploadManager fileUploadManager, UserRepository repository) {
        return new UserDetialRepository(fileUploadManager, repository);
    }

    @PerActivity
    @Provides
    UserDetialContract.Presenter provideUserDetialPresenter(UserDetialContract.View view, UserDetialRepository repository) {
        return new UserDetialPresenter(view, repository);
    }


}
