package com.brabetra.gmh.xposed;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.lang.reflect.Method;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import de.robv.android.xposed.XposedBridge;

/**
 * Test shadow doing what the Xposed framework does to a hooked method in the app's process: a call to
 * Status.getVersion runs the hooks recorded for it (HooksEntry's returnConstant(356)); unhooked, the
 * getter answers as built. Tests using it need instrumentedPackages = "com.brabetra.gmh.xposed".
 */
@Implements(Status.class)
public class HookedStatus {
    @RealObject
    private Status real;

    @Implementation
    protected int getVersion() throws Throwable {
        Method getter = Status.class.getDeclaredMethod("getVersion");
        if (XposedBridge.getHooks(getter).isEmpty()) {
            return reflector(StatusReflector.class, real).getVersion();
        }
        return (Integer) XposedBridge.invokeHooked(getter, real);
    }

    @ForType(Status.class)
    interface StatusReflector {
        @Direct
        int getVersion();
    }
}
