package app.mirafen.live;

import com.google.android.material.tabs.TabLayout;

/**
 * Selecting a tab leaves the picker's text-entry mode and moves it to the minutes stored in the
 * tab layout for that tab.
 */
public final class TimeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MiraFenTimePickerDialog dialog;

    public TimeTabSelectedListener(MiraFenTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        dialog.timePicker.setEditTextMode(false);
        // The value is a total in minutes: 570 gives hour 9 and minute 30.
        dialog.showTime(dialog.tabLayout.pickerValues[tab.getPosition()]);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
