package cn.renrador.app.anotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the vertical LinearLayoutManager.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface LinearLayoutManagerVertical {
}
