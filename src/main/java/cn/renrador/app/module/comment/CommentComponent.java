/*
 * Dagger component, scoped per activity, that injects CommentActivity. It draws shared bindings
 * from BaseActivityComponent and screen bindings from CommentModule.
 */
package cn.renrador.app.module.comment;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.base.BaseActivityComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = BaseActivityComponent.class,
        modules = {CommentModule.class})
public interface CommentComponent {
    void inject(CommentActivity activity);

}
