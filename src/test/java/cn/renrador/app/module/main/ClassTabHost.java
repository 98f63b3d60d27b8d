package cn.renrador.app.module.main;

import android.os.Bundle;
import android.widget.FrameLayout;

import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.base.BaseActivity_MembersInjector;

/**
 * A plain screen that shows the Class tab, as the main screen will.
 */
public class ClassTabHost extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.custom);
        setContentView(content);
        getSupportFragmentManager().beginTransaction().add(android.R.id.custom, new TabClassFragment()).commitNow();
    }

    @Override
    protected void inject(BaseActivityComponent baseActivityComponent) {
        BaseActivity_MembersInjector.injectUserRepository(this, baseActivityComponent::getUserRepository);
    }

    @Override
    protected boolean shouldKickToLogin() {
        return false;
    }
}
