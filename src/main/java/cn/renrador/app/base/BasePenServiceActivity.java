package cn.renrador.app.base;

import cn.renrador.model.db.DaoSession;

import javax.inject.Inject;

/**
 * Base of the screens that work with the pen and its notes.
 */
public abstract class BasePenServiceActivity extends BaseActivity {

    @Inject
    DaoSession daoSession;
}
