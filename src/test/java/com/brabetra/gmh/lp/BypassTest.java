package com.brabetra.gmh.lp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.brabetra.gmh.xposed.XposedHost;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XC_MethodReplacement;
import de.robv.android.xposed.XposedBridge;

/** In system_server ("android") the module stops DisplayModeDirector from capping Hz in low-power mode. */
@RunWith(RobolectricTestRunner.class)
public class BypassTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final int sdk = Build.VERSION.SDK_INT;

    private Method lowPowerUpdate() throws Exception {
        return Class.forName("com.android.server.display.mode.DisplayModeDirector$SettingsObserver", false, app.getClassLoader())
                .getDeclaredMethod("updateLowPowerModeSettingLocked");
    }

    @After
    public void tearDown() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        Method method = lowPowerUpdate();
        for (XC_MethodHook hook : XposedBridge.getHooks(method)) XposedBridge.unhookMethod(method, hook);
        ShadowLog.clear();
    }

    @Test
    public void systemServerLoadReplacesTheLowPowerModeUpdateWithNothing() throws Throwable {
        XposedHost.loadPackage(app, "android", app.getClassLoader());

        Method method = lowPowerUpdate();
        assertEquals(List.of(XC_MethodReplacement.DO_NOTHING), XposedBridge.getHooks(method));
        // system_server calling the method now runs nothing (the real body would need a live observer).
        assertNull(XposedBridge.invokeHooked(method, null));
        assertEquals(List.of("Galaxy MaxHz: Great! Seems bypass is successfully applied."), XposedHost.logged());
    }

    @Test
    public void otherProcessesAndOlderReleasesAreLeftAloneAndAMissingClassIsLogged() throws Throwable {
        XposedHost.loadPackage(app, "com.android.systemui", app.getClassLoader());
        assertTrue(XposedBridge.getHooks(lowPowerUpdate()).isEmpty());
        assertTrue(XposedHost.logged().isEmpty());

        // API 31-33 look in com.android.server.display, which this API 35 system_server does not have.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        XposedHost.loadPackage(app, "android", app.getClassLoader());
        assertEquals(List.of("Galaxy MaxHz: Sorry, bypass failed."), XposedHost.logged());

        ShadowLog.clear();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        XposedHost.loadPackage(app, "android", app.getClassLoader());
        assertTrue(XposedHost.logged().isEmpty());
        assertTrue(XposedBridge.getHooks(lowPowerUpdate()).isEmpty());
    }
}
