// Stand-in for the Xposed framework's XposedBridge (de.robv.android.xposed): keeps the hooks a module asks for and runs them when the host calls a method through invokeHooked
package de.robv.android.xposed;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class XposedBridge {
    private static final Map<Member, List<XC_MethodHook>> HOOKS = new HashMap<>();

    private XposedBridge() {
    }

    public static void log(String text) {
        Log.i("Xposed", text);
    }

    public static void log(Throwable t) {
        Log.e("Xposed", Log.getStackTraceString(t));
    }

    public static synchronized XC_MethodHook.Unhook hookMethod(Member hookMethod, XC_MethodHook callback) {
        HOOKS.computeIfAbsent(hookMethod, m -> new ArrayList<>()).add(callback);
        return callback.new Unhook(hookMethod);
    }

    public static synchronized void unhookMethod(Member hookMethod, XC_MethodHook callback) {
        List<XC_MethodHook> callbacks = HOOKS.get(hookMethod);
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    public static synchronized List<XC_MethodHook> getHooks(Member method) {
        List<XC_MethodHook> callbacks = HOOKS.get(method);
        return callbacks == null ? new ArrayList<>() : new ArrayList<>(callbacks);
    }

    /** Calls a method as the hooked process would: before-hooks, the original unless a hook set a result, after-hooks. */
    public static Object invokeHooked(Method method, Object thisObject, Object... args) throws Throwable {
        XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
        param.method = method;
        param.thisObject = thisObject;
        param.args = args;
        List<XC_MethodHook> callbacks = getHooks(method);
        for (XC_MethodHook callback : callbacks) {
            callback.beforeHookedMethod(param);
            if (param.returnEarly) {
                break;
            }
        }
        if (!param.returnEarly) {
            try {
                method.setAccessible(true);
                param.setResult(method.invoke(thisObject, args));
            } catch (InvocationTargetException e) {
                param.setThrowable(e.getCause());
            }
        }
        for (XC_MethodHook callback : callbacks) {
            callback.afterHookedMethod(param);
        }
        if (param.getThrowable() != null) {
            throw param.getThrowable();
        }
        return param.getResult();
    }
}
