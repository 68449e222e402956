/*
 * Click handler for the screen-off fragment's option rows; the option number given at construction
 * chooses the action. Option 0 opens the sensors-off panel through the fragment's
 * SensorManagerHolder. Options 1 to 3, and any other value, start an activity with transition
 * options built from the fragment's context. SwitchUpdateCoroutine attaches it to the quaternary
 * switch with option 4, which lands in the default branch and opens AutOSensorsOffActivity.
 */
package app.rates;

import android.content.Intent;
import android.view.View;

import app.battery2.SensorManagerHolder;
import app.work2.ActivityTransitionHelper;

import bd.ActivityNavigator;

import com.brabetra.gmh.ui.autosync.AutoSyncActivity;
import com.brabetra.gmh.ui.dozemod.DozeModeActivity;
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff;
import com.brabetra.gmh.ui.psmso.AutoPsmActivity;
import com.brabetra.gmh.ui.sensorsoff.AutOSensorsOffActivity;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ActivityOptions;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenOffOptionListener implements View.OnClickListener {
    public final int option;
    public final FragmentScreenOff fragment;

    public ScreenOffOptionListener(FragmentScreenOff fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentScreenOff fragment = this.fragment;
        switch (option) {
            case 0: {
                SensorManagerHolder panelManager = fragment.getSettingsHelper();
                // A null helper raises Kotlin's uninitialized-property exception under the name
                // sensorsOffPanelManager, so the throw null that follows is never reached.
                if (panelManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sensorsOffPanelManager");
                    throw null;
                }
                panelManager.openPanel();
                return;
            }
            case 1: {
                // requireActivity and requireContext throw when the fragment is detached, so
                // clicks must arrive while it is attached. The cast also requires an
                // AppCompatActivity host.
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                ActivityOptions options = ActivityTransitionHelper.createOptions(fragment.requireContext());
                ActivityNavigator.start(activity, new Intent(activity, AutoPsmActivity.class), options);
                return;
            }
            case 2: {
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                ActivityOptions options = ActivityTransitionHelper.createOptions(fragment.requireContext());
                ActivityNavigator.start(activity, new Intent(activity, AutoSyncActivity.class), options);
                return;
            }
            case 3: {
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                ActivityOptions options = ActivityTransitionHelper.createOptions(fragment.requireContext());
                ActivityNavigator.start(activity, new Intent(activity, DozeModeActivity.class), options);
                return;
            }
            // Reached by option 4 and by any value outside 0 to 3.
            default: {
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                ActivityOptions options = ActivityTransitionHelper.createOptions(fragment.requireContext());
                ActivityNavigator.start(activity, new Intent(activity, AutOSensorsOffActivity.class), options);
                return;
            }
        }
    }
}
