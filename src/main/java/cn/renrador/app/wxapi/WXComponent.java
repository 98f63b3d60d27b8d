package cn.renrador.app.wxapi;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.base.BaseActivityComponent;

import dagger.Component;

/**
 * One component per share sheet. The WeChat and QQ apis come from BaseActivityComponent.
 */
@PerActivity
@Component(dependencies = BaseActivityComponent.class, modules = SocialModule.class)
public interface WXComponent {
    void inject(WXEntryActivity act);
}
