package cn.renrador.app.anotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the preferences that keep the SMS code countdown.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface TimerSP {
}
