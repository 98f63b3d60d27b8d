package cn.renrador.app.anotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Lives as long as the activity, for BaseActivityComponent: the screens' @PerActivity components
 * depend on it, and a component can't share the scope of one it depends on.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerBaseActivity {
}
