/*
 * Annotation kept at runtime for reflection; by default it gives priority 0, non-sticky and
 * POSTING thread mode.
 */
package app.eventbus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.ThreadMode;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
    int priority() default 0;

    boolean sticky() default false;

    ThreadMode threadMode() default ThreadMode.POSTING;
}
