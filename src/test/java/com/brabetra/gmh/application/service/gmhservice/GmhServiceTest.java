package com.brabetra.gmh.application.service.gmhservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The accessibility service: binding creates its managers, a window change applies the stored per-app rate. */
@RunWith(RobolectricTestRunner.class)
public class GmhServiceTest {
    private static ServiceController<GmhService> controller;

    @After
    public void destroy() {
        controller.destroy();
    }

    @Test
    public void windowOfAnAppWithAStoredProfileWritesItsRate() throws Exception {
        assertEquals(120f, minRateAfterWindowChange(BatteryManager.BATTERY_STATUS_CHARGING), 0f);
    }

    /** The scan consults the stored profiles only while charging; otherwise the current range applies. */
    @Test
    public void onBatteryTheStoredProfileIsNotConsulted() throws Exception {
        assertEquals(60f, minRateAfterWindowChange(BatteryManager.BATTERY_STATUS_DISCHARGING), 0f);
    }

    private static float minRateAfterWindowChange(int batteryStatus) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS");
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, batteryStatus)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));

        controller = Robolectric.buildService(GmhService.class).create().bind();
        GmhService service = controller.get();
        assertNotNull(service.mirafenManager);
        assertNotNull(service.batteryProtectManager);
        assertNotNull(service.hzOverlayController);
        service.refreshRateManager.profilesDao.database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO custom_profile (packageName, mode, category) VALUES (?, ?, ?)",
                new Object[] {"com.example.game", "0/120.0/120.0/120.0/120.0", -1});
        service.onServiceConnected();
        assertSame(service, GmhService.instance);
        idle();

        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setPackageName("com.example.game");
        AccessibilityWindowInfo window = AccessibilityWindowInfo.obtain();
        shadowOf(window).setType(AccessibilityWindowInfo.TYPE_APPLICATION);
        shadowOf(window).setRoot(root);
        shadowOf(service).setWindows(Collections.singletonList(window));
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        idle();
        return Settings.System.getFloat(app.getContentResolver(), "min_refresh_rate");
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
