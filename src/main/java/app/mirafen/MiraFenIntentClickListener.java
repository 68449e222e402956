/*
 * Opens a dialog or screen on click, picked by mode and flag. Mode 0 shows a SchedulePickerDialog
 * on the activity's fragment manager, with no schedule and with flag passed as supportPassThru.
 * Other modes start from the fragment. With flag set they open the developer options screen;
 * without it they open a settings screen through the application context.
 */
package app.mirafen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff;
import com.brabetra.gmh.ui.mirafen.MiraFenActivity;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

/**
 * Mode 0 needs a MiraFenActivity target and any other mode a FragmentScreenOff target. A target of
 * the wrong type makes the cast throw.
 */
public final class MiraFenIntentClickListener implements android.view.View.OnClickListener {
    public final int mode;
    /**
     * Has two meanings: in mode 0 it is the supportPassThru argument, and in other modes it
     * chooses developer settings over the device info screen.
     */
    public final boolean flag;
    public final Object target;

    public MiraFenIntentClickListener(int mode, Object target, boolean flag) {
        this.mode = mode;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        int mode = this.mode;
        Object target = this.target;
        boolean flag = this.flag;
        switch (mode) {
            case 0: {
                AppCompatActivity host = (MiraFenActivity) target;
                SchedulePickerDialog dialog = new SchedulePickerDialog();
                Bundle args = new Bundle();
                // ScheduleEditClickListener puts an existing schedule under the same key, so the
                // sched value is all that tells an edit from a new schedule.
                args.putParcelable("sched", null);
                args.putBoolean("supportPassThru", flag);
                dialog.setArguments(args);
                dialog.show(host.getSupportFragmentManager(), "null");
                return;
            }
            default: {
                Fragment host = (FragmentScreenOff) target;
                if (flag) {
                    // Started from the fragment itself, so no task flag is needed here, unlike the
                    // application-context starts below.
                    host.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                    return;
                }

                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK,
                // which is why both intents below set it. requireContext throws if the fragment is
                // not attached.
                Context applicationContext = host.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // Open the device info screen, or the main settings screen if that fails.
                try {
                    Intent intent = new Intent();
                    intent.setClassName("com.android.settings",
                            "com.android.settings.Settings$MyDeviceInfoActivity");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    applicationContext.startActivity(intent);
                } catch (Throwable e) {
                    applicationContext.startActivity(new Intent(Settings.ACTION_SETTINGS)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        }
    }
}
