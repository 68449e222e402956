package com.brabetra.gmh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import com.brabetra.gmh.application.GmhApp;
import com.brabetra.gmh.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as Android starts it and its main screen shows the master switch and the footer. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static MainActivity launch() throws Exception {
        GmhApp app = (GmhApp) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // The footer's flows run on the main thread and on IO threads: wait until the grant card shows.
        View card = activity.findViewById(R.id.rs_hz_psm);
        for (int i = 0; i < 300 && card.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return activity;
    }

    /** "Use Shizuku" asks for the grant through root or Shizuku; with neither here it fails and the steps stay. */
    @Test
    public void useShizukuWithoutRootOrShizukuLeavesThePermissionMissing() throws Exception {
        MainActivity activity = launch();
        activity.binding.rsHzNpm.j.getChildAt(0).performClick();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(activity.getViewModel().getRestartFlow().getValue());
        assertEquals(Boolean.FALSE, activity.getViewModel().getPermissionsRepo().permissionState.getValue());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rs_hz_psm).getVisibility());
    }

    @Test
    public void launcherShowsMasterSwitchAndGrantFooter() throws Exception {
        MainActivity activity = launch();
        GmhApp app = (GmhApp) activity.getApplication();
        View card = activity.findViewById(R.id.rs_hz_psm);
        // WRITE_SECURE_SETTINGS is not granted here, so the footer shows the grant steps and its two buttons.
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(2, activity.binding.rsHzNpm.j.getChildCount());
        assertEquals(app.getString(R.string.use_shizuku), ((TextView) activity.binding.rsHzNpm.j.getChildAt(0)).getText().toString());
        assertTrue(activity.binding.psmBrimeNoContainer.getSwitchBar().isShown());
        // GmhApp.onCreate ran to its end: the five notification channels exist.
        assertEquals(5, app.getSystemService(android.app.NotificationManager.class).getNotificationChannels().size());
    }
}
