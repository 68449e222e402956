package app.mirafen.live;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.core.content.ContextCompat;
import androidx.picker.widget.SeslTimePicker;
import androidx.viewbinding.ViewBindings;

import app.mirafen.SchedulePickerDialog;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui._core.views.widget.StartEndTabLayout;
import com.brabetra.gmh.ui.mirafen.ChargeLimitBinding;
import com.google.android.material.tabs.TabLayout;

import util.ArrayUtils;

/**
 * Dialog for picking a start and end time on two tabs, plus charge-limit seek bars laid out from
 * threshold to 100 percent.
 */
public final class MiraFenTimePickerDialog extends androidx.appcompat.app.AlertDialog implements SeslTimePicker.OnTimeChangedListener, SeslTimePicker.OnEditTextModeChangedListener {
    public final LinearLayout root;
    public final ChargeLimitBinding chargeBinding;
    public final SeslTimePicker timePicker;
    public final StartEndTabLayout tabLayout;
    public final boolean is24Hour;
    public final SchedulePickerDialog listener;
    /** The pass-through bar's last progress (percent above 20), restored when pass-through is turned back on. */
    public int startMinutes;
    /** The minimum-charge bar's progress (percent above the threshold). */
    public int endMinutes;
    public final int threshold;

    /** Keeps the picked time, in minutes since midnight, for the selected tab (0 start, 1 end). */
    @Override
    public void onTimeChanged(SeslTimePicker view, int hourOfDay, int minute) {
        final int tab = tabLayout.getSelectedTabPosition();
        if (tab >= 0) {
            tabLayout.setPickerValue(tab, hourOfDay * 60 + minute);
        }
    }

    @Override
    public void onEditTextModeChanged(SeslTimePicker view, boolean isEditTextMode) {
    }

    public MiraFenTimePickerDialog(
            final Context context,
            final int startMin,
            final int endMin,
            final int start,
            final int end,
            final boolean postLimit,
            final boolean isSchedule,
            final boolean dischargeEnabled,
            final int thresholdEndTime,
            final boolean is24Hour,
            final int threshold,
            final SchedulePickerDialog listener
    ) {
        super(context, R.style.OneUI_StartEndTimePickerDialog);
        this.is24Hour = is24Hour;
        this.threshold = threshold;
        this.listener = listener;
        // Holds the passed pass-through limit as bar progress, not startMin.
        this.startMinutes = thresholdEndTime - 20;
        // Seek bars count from the threshold, so the minimum percent is stored as an offset; with
        // threshold 80 and minimum 95 this is 15.
        final int endProgress = this.endMinutes = end - threshold;

        final View view = LayoutInflater.from(context).inflate(R.layout.mirafen_time_picker_dialog, null, false);
        this.root = (LinearLayout) view;
        this.chargeBinding = ChargeLimitBinding.bind(requireView(view, R.id.incMirafenThresh));
        this.timePicker = (SeslTimePicker) requireView(view, R.id.time_picker);
        this.tabLayout = (StartEndTabLayout) requireView(view, R.id.time_picker_tab);
        setView(view);

        timePicker.setOnEditTextModeChangedListener(this);
        timePicker.setOnTimeChangedListener(this);

        final ChargeLimitBinding limits = this.chargeBinding;
        limits.root.setBackgroundColor(ContextCompat.getColor(context,
                ArrayUtils.isLightTheme(context) ? R.color.sesl_dialog_window_background_color_material_light : R.color.sesl_dialog_window_background_color_material_dark));
        limits.maxChargeCard.setShowTopDivider(true);
        limits.root.setRoundedCorners(0);
        // The same "100" label ends all ranges; the charge ranges start at the threshold and the
        // pass-through range at 20.
        final String full = context.getString(R.string.percent, "100");
        final String low = context.getString(R.string.percent, String.valueOf(threshold));
        limits.maxChargeLowLabel.setText(low);
        limits.maxChargeHighLabel.setText(full);
        limits.minChargeLowLabel.setText(low);
        limits.minChargeHighLabel.setText(full);
        limits.passThruLowLabel.setText(context.getString(R.string.percent, "20"));
        limits.passThruHighLabel.setText(full);

        final int parseColor = Color.parseColor("#f7c0bd");
        final int parseColor2 = Color.parseColor("#f1462f");
        // Both bars get the same pair of track colours.
        limits.minChargeSeekBar.setDualModeOverlapColor(parseColor, parseColor2);
        limits.passThruSeekBar.setDualModeOverlapColor(parseColor, parseColor2);

        // The positive button saves through ScheduleSaveClickListener.
        setButton(DialogInterface.BUTTON_POSITIVE, context.getResources().getString(R.string.oui_des_common_done), new ScheduleSaveClickListener(this));

        // The layout needs its start and end tabs before any time is shown on them.
        while (tabLayout.getTabCount() < 2) {
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.addOnTabSelectedListener(new TimeTabSelectedListener(this));
        // Tab times are minutes since midnight: index 0 is the start, index 1 the end.
        tabLayout.setPickerValue(0, startMin);
        tabLayout.setPickerValue(1, endMin);
        applyTimeFormat();

        // The dialog opens on the start time. An already selected tab gets no selection callback,
        // so its time is shown directly.
        final TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        if (tabLayout.getSelectedTabPosition() == 0 || firstTab == null) {
            showTime(tabLayout.pickerValues[0]);
        } else {
            firstTab.select();
        }

        final SeslSeekBar seekMax = limits.maxChargeSeekBar;
        final SeslSeekBar seekMin = limits.minChargeSeekBar;
        final SeslSeekBar seekPassThru = limits.passThruSeekBar;
        // Both charge bars span threshold to 100 percent; with threshold 80 the max is 20 and
        // progress 5 means 85 percent.
        final int upperLimit = 100 - threshold;
        seekMax.setMax(upperLimit);
        seekMax.setOnSeekBarChangeListener(new MiraFenPercentSeekListener(limits, seekMax, this));
        // The listener is attached before setProgress, so setting the initial value also runs it.
        seekMax.setProgress(start - threshold);
        seekMin.setMax(upperLimit);
        seekMin.setOnSeekBarChangeListener(new OverlapSeekListener(this));
        seekMin.setProgress(endProgress);
        // The overlap point is kept at least one step above the bar minimum, so progress 0 still
        // gives 1.
        this.setOverlapPoint(Math.max(seekMax.getProgress(), seekMax.getMin() + 1));
        limits.applyAfterMaxCheckBox.setChecked(postLimit);
        // Pass-through controls are only wired and shown for a schedule; otherwise they keep their
        // layout state.
        if (isSchedule) {
            limits.passThruSwitch.setChecked(dischargeEnabled);
            seekPassThru.setEnabled(dischargeEnabled);
            limits.passThruLimitValue.setEnabled(dischargeEnabled);
            limits.passThruSwitch.setOnCheckedChangedListener(new PassThruToggleListener(this));
            limits.passThruSwitch.setVisibility(View.VISIBLE);
            limits.passThruLimitValue.setVisibility(View.VISIBLE);
            limits.passThruContainer.setVisibility(View.VISIBLE);
            seekPassThru.setOnSeekBarChangeListener(new MiraFenPercentSeekListener(this, limits, seekPassThru));
            limits.passThruLimitValue.setText(context.getString(R.string.percent, String.valueOf(thresholdEndTime)));
            // The seek bar starts at 20 percent and is capped at the minimum charge: with minimum
            // 40 and a pass-through limit of 50, the cap gives 40 and the progress becomes 20.
            seekPassThru.setProgress(Math.min(thresholdEndTime, end) - 20);
            seekPassThru.setVisibility(View.VISIBLE);
        }
    }

    private static View requireView(View parent, int id) {
        // A layout without the child fails here with the resource name in the message.
        final View child = ViewBindings.findChildViewById(parent, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return child;
    }

    /** Moves the picker to a time in minutes since midnight; 615 becomes hour 10, minute 15. */
    public final void showTime(int minutes) {
        timePicker.setHour(minutes / 60);
        timePicker.setMinute(minutes % 60);
    }

    /** Writes n as a percent into the minimum-charge label. */
    public static final void setPercentText(final MiraFenTimePickerDialog dialog, final int n) {
        dialog.chargeBinding.miraFenMinCharge.setText(dialog.getContext().getString(R.string.percent, String.valueOf(n)));
    }

    // Applies the 24-hour setting to the picker and refreshes the tab labels
    public final void applyTimeFormat() {
        timePicker.setIs24HourView(this.is24Hour);
        final int[] times = tabLayout.pickerValues;
        for (int i = 0; i < times.length; ++i) {
            tabLayout.setPickerValue(i, times[i]);
        }
    }

    @Override
    public final void onWindowFocusChanged(final boolean b) {
        super.onWindowFocusChanged(b);
        // Only on gaining focus is the format reapplied and a relayout requested.
        if (b) {
            this.applyTimeFormat();
            root.requestLayout();
        }
    }

    public final void setOverlapPoint(final int b) {
        final SeslSeekBar seekOverlap = chargeBinding.minChargeSeekBar;
        // A point at or past the bar max is sent as -1 rather than as a position.
        seekOverlap.setOverlapPointForDualColor(b >= seekOverlap.getMax() ? -1 : b);
    }
}
