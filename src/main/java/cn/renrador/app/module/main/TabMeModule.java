/*
 * Supplies the Me tab's dependencies to a Dagger graph scoped per fragment. The fragment given to
 * the constructor is handed back both as itself and as the contract view. The presenter is built
 * from that view plus a UserDetialRepository that wraps the injected upload manager and user
 * repository.
 */
package cn.renrador.app.module.main;

import cn.renrador.app.anotations.PerFragment;
import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.module.user.UserDetialRepository;
import cn.renrador.app.repository.UserRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class TabMeModule {

    TabMeFragment fragment;

    public TabMeModule(TabMeFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    public TabMeFragment provideTabMeFragment(){
        return fragment;
    }

    @PerFragment
    @Provides
    public TabMeContract.View provideTabMeView(TabMeFragment fragment){
        return fragment;
    }

    @PerFragment
    @Provides
    public TabMeContract.Presenter provideTabMePresenter(TabMeContract.View view,
                                                         FileUploadManager fileUploadManager,
                                                         UserRepository userRepository){

        // The repository is created here rather than injected, so each presenter gets its own
        // instance built from the shared upload manager and user repository.
        UserDetialRepository userDetialRepository=new UserDetialRepository(fileUploadManager,userRepository);

        return new TabMePresenter(view,userDetialRepository);
    }
}
