/*
 * Dagger component scoped per activity that combines ForgotPswModule with BaseActivityComponent to
 * inject ForgotPswActivity and expose its timer preferences and presenter.
 */
package cn.renrador.app.module.user;

import android.content.SharedPreferences;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.anotations.TimerSP;
import cn.renrador.app.base.BaseActivityComponent;

import dagger.Component;

@PerActivity
@Component(modules = ForgotPswModule.class,dependencies ={BaseActivityComponent.class})
public interface ForgotPswComponent {

    // The TimerSP qualifier selects the module's timer preferences rather than any other
    // SharedPreferences binding.
    @TimerSP
    SharedPreferences getSP();

    ForgotPswContract.Presenter getPresenter();

    void inject(ForgotPswActivity act);

}
