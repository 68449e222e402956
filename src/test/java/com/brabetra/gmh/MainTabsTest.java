package com.brabetra.gmh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabetra.gmh.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's bottom navigation opens its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void bottomNavigationOpensEachTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = (BottomNavigationView) activity.binding.psmBrimeNoContainer.getFooterParent$oneui_design_release().getChildAt(0);

        assertTrue(textsOf(activity).contains(activity.getString(R.string.hz_mntr)));
        nav.setSelectedItemId(R.id.tab_screen_off);
        assertTrue(textsOf(activity).contains(activity.getString(R.string.qdm)));
        nav.setSelectedItemId(R.id.tab_extra);
        assertTrue(textsOf(activity).contains(activity.getString(R.string.nsi)));
    }

    private static List<String> textsOf(MainActivity activity) throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(R.id.main_container), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
