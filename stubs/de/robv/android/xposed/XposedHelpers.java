// Stand-in for the Xposed framework's XposedHelpers (de.robv.android.xposed): finds a class and method by name and registers the hook with XposedBridge
package de.robv.android.xposed;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class XposedHelpers {
    private XposedHelpers() {
    }

    public static final class ClassNotFoundError extends Error {
        public ClassNotFoundError(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static Class<?> findClass(String className, ClassLoader classLoader) {
        try {
            return Class.forName(className, false, classLoader != null ? classLoader : XposedHelpers.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new ClassNotFoundError(className, e);
        }
    }

    /** The last argument is the callback; the ones before it are the parameter types (Class or class name). */
    public static XC_MethodHook.Unhook findAndHookMethod(Class<?> clazz, String methodName, Object... parameterTypesAndCallback) {
        if (parameterTypesAndCallback.length == 0
                || !(parameterTypesAndCallback[parameterTypesAndCallback.length - 1] instanceof XC_MethodHook)) {
            throw new IllegalArgumentException("no callback defined");
        }
        XC_MethodHook callback = (XC_MethodHook) parameterTypesAndCallback[parameterTypesAndCallback.length - 1];
        Object[] rawTypes = Arrays.copyOf(parameterTypesAndCallback, parameterTypesAndCallback.length - 1);
        Class<?>[] types = new Class<?>[rawTypes.length];
        for (int i = 0; i < rawTypes.length; i++) {
            types[i] = rawTypes[i] instanceof Class ? (Class<?>) rawTypes[i] : findClass((String) rawTypes[i], clazz.getClassLoader());
        }
        try {
            Method method = clazz.getDeclaredMethod(methodName, types);
            return XposedBridge.hookMethod(method, callback);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(clazz.getName() + "#" + methodName);
        }
    }

    public static XC_MethodHook.Unhook findAndHookMethod(String className, ClassLoader classLoader, String methodName, Object... parameterTypesAndCallback) {
        return findAndHookMethod(findClass(className, classLoader), methodName, parameterTypesAndCallback);
    }
}
