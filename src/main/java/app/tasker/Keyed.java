/*
 * Runtime-retained annotation carrying one key string, readable through reflection.
 */
package app.tasker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Keyed {
    String key();
}
