/*
 * Tab listener that connects a StartEndTabLayout to the time picker of the MiraFenTimePickerDialog
 * held as host.target. On each selection it leaves the picker's text-entry mode and caches the tab
 * position in the layout. It then reads that tab's minute count from pickerValues and splits it
 * into hour and minute on the picker. Reselecting or unselecting a tab only checks the tab for
 * null.
 */
package app.widget;

import androidx.picker.widget.SeslTimePicker;

import app.mirafen.MiraFenTimePickerDialog;

import bindings.AutoSyncBinding;

import com.brabetra.gmh.ui._core.views.widget.StartEndTabLayout;

import app.http.holders.CompatAdapter;

import kotlin.jvm.internal.Intrinsics;

import u8.Tab;
import com.google.android.material.tabs.TabLayout;

/**
 * Selecting a tab leaves the picker's text-entry mode and moves it to the minutes
 * stored in the tab layout for that tab.
 */
public final class TimeTabSelectedListener implements TabLayout.OnTabSelectedListener {


    public final CompatAdapter host;


    public final StartEndTabLayout tabLayout;


    public TimeTabSelectedListener(CompatAdapter dialog, StartEndTabLayout stabLayout) {
        this.host = dialog;
        this.tabLayout = stabLayout;
    }

    @Override
    public final void onTabSelected(Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // The host's target must be the MiraFenTimePickerDialog. Any other type fails the cast
        // here.
        MiraFenTimePickerDialog timeDialog = (MiraFenTimePickerDialog) host.target;
        AutoSyncBinding binding = timeDialog.binding;
        if (binding == null) {
            // Throws if the dialog's binding was never set; the null assignment after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ((SeslTimePicker) binding.timePicker).setEditTextMode(false);

        int position = tab.position;
        // Caches the selection on the layout, so the layout knows which tab is current.
        tabLayout.selectedTabCache = position;
        // The tab position indexes pickerValues directly; a position past the array's end throws
        // ArrayIndexOutOfBoundsException.
        int pickerMinutes = tabLayout.pickerValues[position];
        // Minutes since midnight split into hour and minute; for example, 570 gives hour 9 and
        // minute 30.
        int hour = pickerMinutes / 60;
        AutoSyncBinding pickerBinding = timeDialog.binding;
        if (pickerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pickerBinding = null;
        }
        SeslTimePicker picker = (SeslTimePicker) pickerBinding.timePicker;
        picker.setHour(hour);
        picker.setMinute(pickerMinutes % 60);
    }

    @Override
    public final void onTabReselected(Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabUnselected(Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
