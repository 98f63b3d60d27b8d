/*
 * Dagger module holding the ForgotPswActivity it was built with. It supplies that activity as
 * itself, as the contract view, as the owner of the timer preferences and as the source for a
 * presenter. All bindings are per-activity scoped.
 */
package cn.renrador.app.module.user;

import android.content.Context;
import android.content.SharedPreferences;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.anotations.TimerSP;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgotPswModule {
    /**
     * The only activity instance this module hands out; other provide methods receive it back
     * through provideFact.
     */
    ForgotPswActivity act;
    public ForgotPswModule(ForgotPswActivity act){
        this.act=act;
    }

    @TimerSP
    @PerActivity
    @Provides
    SharedPreferences provideTimerSp(ForgotPswActivity act){

        // The file name must stay the same for a running cooldown to be found again.
        return act.getSharedPreferences("sp_timer",Context.MODE_PRIVATE);
    }
    /**
     * Every ForgotPswActivity parameter in this module resolves to this binding, so all are the
     * constructor's instance.
     */
    @PerActivity
    @Provides
    ForgotPswActivity provideFact(){
        return act;
    }
    @PerActivity
    @Provides
    ForgotPswContract.View provideForgotPswView(ForgotPswActivity act){return act;}
    @PerActivity
    @Provides
    ForgotPswContract.Presenter providePresenter(ForgotPswActivity act, Gson gson){
        return new ForgotPswPresenter(act,gson);
    }
}
