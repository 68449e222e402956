package app.tasks;

import java.lang.reflect.Constructor;

/**
 * Status codes of a server reply (a status times CODE_MULTIPLIER) and a reflective constructor
 * lookup.
 */
public final class MiraFenLimitTask {
    public static final int CODE_MULTIPLIER = 100;
    public static final int STATUS_QUICK_REFRESH_ERROR = 1;
    public static final int STATUS_QUICK_REFRESH_NONE = 2;
    public static final int STATUS_CALIBRATE_ADP_REFRESH_ERROR = 3;
    public static final int STATUS_CALIBRATE_NONE = 4;

    private MiraFenLimitTask() {
    }

    /** The declared constructor of the named class, or null when the class or constructor is missing. */
    public static Constructor getConstructor(String className, Class[] parameterTypes) {
        try {
            return Class.forName(className).getDeclaredConstructor(parameterTypes);
        } catch (ClassNotFoundException | NoSuchMethodException | LinkageError e) {
            return null;
        }
    }
}
