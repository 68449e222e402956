/*
 * Runtime-retained annotation describing a setting by key. Label and description resource IDs
 * default to -1, and their resource names default to empty.
 */
package app.tasker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SettingInfo {
    String key();
    int labelResId() default -1;
    String labelResIdName() default "";

    int descriptionResId() default -1;
    String descriptionResIdName() default "";

    boolean ignoreInStringBlurb() default false;
}
