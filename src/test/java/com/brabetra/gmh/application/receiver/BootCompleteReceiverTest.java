package com.brabetra.gmh.application.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.brabetra.gmh.application.service.gmhservice.GmhService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After BOOT_COMPLETED the receiver turns the engine back on. */
@RunWith(RobolectricTestRunner.class)
public class BootCompleteReceiverTest {

    @Test
    public void bootTurnsTheEngineBackOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        String ours = app.getPackageName() + "/" + GmhService.class.getName();
        String services = null;
        for (int i = 0; i < 120 && !ours.equals(services); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
            services = Settings.Secure.getString(app.getContentResolver(), "enabled_accessibility_services");
        }
        assertEquals(ours, services);
    }
}
