/*
 * Dialog for editing a schedule's start and end times and its charge percentages. The constructor
 * inflates the layout, binds the threshold panel, the time picker and the start/end tab layout,
 * seeds each tab with its own minutes, and sets up seek bars whose progress is an offset from
 * threshold, or from 20 for the discharge bar. onTimeChanged writes the picker's time into the
 * selected tab's slot. applyTimeFormat relabels the tabs; it runs during construction and again
 * each time the window regains focus. The Done button, tab selection and seek bars report back
 * through listener objects that hold this dialog.
 */
package app.mirafen;

import app.binding.ChargeLimitBinding;
import app.listeners.ListSubmitter;
import app.http.holders.CompatAdapter;
import app.qstile.reorder.ToggleListener;
import app.util.MultiKindHolder;
import app.widget.TimeTabSelectedListener;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SeslSeekBar;
import androidx.picker.widget.SeslTimePicker;

import bindings.AutoSyncBinding;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui._core.views.widget.StartEndTabLayout;

import dev.oneuiproject.oneui.widget.CardItemView;
import dev.oneuiproject.oneui.widget.RoundedLinearLayout;
import dev.oneuiproject.oneui.widget.SwitchItemView;

import l3.r0_2;
import l3.s0_2;

public final class MiraFenTimePickerDialog extends androidx.appcompat.app.AlertDialog implements SeslTimePicker.OnTimeChangedListener, SeslTimePicker.OnEditTextModeChangedListener {
    public final AutoSyncBinding binding;
    /**
     * Read by applyTimeFormat on each call, so the picker and the tab labels always follow this
     * value, which is fixed at construction.
     */
    public final boolean is24Hour;
    public final SchedulePickerDialog listener;
    /**
     * Set from the constructor's thresholdEndTime argument. The field is not final, so code
     * outside the constructor can change it.
     */
    public int startMinutes;
    /**
     * Set to end minus threshold, the same offset used as the overlap seek bar's first progress.
     * For example, end 80 and threshold 50 give 30.
     */
    public int endMinutes;
    /**
     * Lower percentage bound. The seek bars hold offsets above it, so their maximum is 100 -
     * threshold.
     */
    public final int threshold;

    /** Keeps the picked time, in minutes since midnight, for the selected tab (0 start, 1 end). */
    @Override
    public void onTimeChanged(SeslTimePicker view, int hourOfDay, int minute) {
        final StartEndTabLayout tabs = (StartEndTabLayout) binding.timePickerTab;
        final int tab = tabs.getSelectedTabPosition();
        // A position of -1 means no tab is selected and would index outside pickerValues, so the
        // change is dropped.
        if (tab >= 0) {
            // The time is stored as minutes since midnight, so 7:30 is stored as 450.
            tabs.pickerValues[tab] = hourOfDay * 60 + minute;
        }
    }

    @Override
    public void onEditTextModeChanged(SeslTimePicker view, boolean isEditTextMode) {
    }

    /**
     * startMin and endMin seed the two tabs' times. start and end seed seek bars after threshold
     * is subtracted. postLimit sets the check box. dischargeEnabled and thresholdEndTime affect
     * the visible controls only when isSchedule is true.
     */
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
        this.startMinutes = thresholdEndTime;
        final int endProgress = this.endMinutes = end - threshold;

        final View view = LayoutInflater.from(context).inflate(R.layout.mirafen_time_picker_dialog, null, false);
        final int viewId = R.id.incMirafenThresh;
        // Each required child is looked up by id. If one is missing, a NullPointerException naming
        // the resource is thrown, so a layout without it fails at construction.
        final View bindingSourceView = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (bindingSourceView == null) {
            final String missingResourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + missingResourceName);
        }

        final ChargeLimitBinding incMirafenThreshBinding = ChargeLimitBinding.bind(bindingSourceView);
        final int viewId2 = R.id.time_picker;
        final SeslTimePicker timePicker = (SeslTimePicker) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId2);
        if (timePicker == null) {
            final String missingResourceName2 = view.getResources().getResourceName(viewId2);
            throw new NullPointerException("Missing required view with ID: " + missingResourceName2);
        }

        final int viewId3 = R.id.time_picker_tab;
        final StartEndTabLayout timePickerTab = (StartEndTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId3);
        if (timePickerTab == null) {
            final String missingResourceName3 = view.getResources().getResourceName(viewId3);
            throw new NullPointerException("Missing required view with ID: " + missingResourceName3);
        }

        this.binding = new AutoSyncBinding((LinearLayout) view, incMirafenThreshBinding, timePicker, timePickerTab, 19);
        final j.i_2 n = this.n;
        n.h_3 = view;
        n.i = false;

        // Both listeners are registered only after binding is assigned, because onTimeChanged
        // reads binding.
        timePicker.setOnEditTextModeChangedListener(this);
        timePicker.setOnTimeChangedListener(this);

        final AutoSyncBinding binding = this.binding;
        // binding was assigned a new object a few lines above, so this check cannot fail here. It
        // mirrors the uninitialized-property checks Kotlin emits.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The panel background is switched between the light and dark dialog window colours
        // according to the theme check, and its corners are set to 0 below.
        final ChargeLimitBinding incMirafenThresh = (ChargeLimitBinding) binding.incMirafenThresh;
        ((RoundedLinearLayout) incMirafenThresh.container).setBackgroundColor(m6.b_2.j(
                this.getContext(),
                m6.e_2.G(this.getContext()) ? R.color.sesl_dialog_window_background_color_material_light : R.color.sesl_dialog_window_background_color_material_dark
        ));

        final CardItemView incMirafenThresh2 = (CardItemView)
                incMirafenThresh.cardItem;
        incMirafenThresh2.setShowTopDivider(true);
        ((RoundedLinearLayout) incMirafenThresh.container).setRoundedCorners(0);
        // The same 100 percent string labels both the threshold maximum and the discharge maximum.
        final String string = context.getString(R.string.percent, "100");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The threshold minimum label shows the threshold itself, while the discharge minimum is
        // fixed at 20, matching the -20 offset used for the discharge bar.
        incMirafenThresh.thresholdMinText.setText(context.getString(R.string.percent, String.valueOf(threshold)));
        incMirafenThresh.thresholdMaxText.setText(string);
        ((TextView) incMirafenThresh.dischargeMinText).setText(context.getString(R.string.percent, "20"));
        ((TextView) incMirafenThresh.dischargeMaxText).setText(string);

        // The overlap bar and the start bar receive the same pair of colours.
        final int parseColor = Color.parseColor("#f7c0bd");
        final int parseColor2 = Color.parseColor("#f1462f");
        incMirafenThresh.seekOverlap.G(parseColor, parseColor2);
        ((SeslSeekBar) incMirafenThresh.seekStart).G(parseColor, parseColor2);

        final String string3 = context.getResources().getString(R.string.oui_des_common_done);
        // Kind 0 selects this listener's Done behaviour for this dialog.
        final ScheduleSaveClickListener positiveClickListener = new ScheduleSaveClickListener(this, 0);
        n.e(-1, string3, positiveClickListener);
        // This runs before the tabs are seeded, so the labels it writes are replaced by the
        // setTabTime loop below.
        this.applyTimeFormat();

        final AutoSyncBinding binding2 = this.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        final StartEndTabLayout timePickerTab2 = (StartEndTabLayout) binding2.timePickerTab;
        // Holds this dialog as its owner. The tab selection listener and the already-selected
        // branch below both reach the picker through it.
        final CompatAdapter compatAdapter = new CompatAdapter(10, this);
        final ListSubmitter timeFormatter = new ListSubmitter(6, this);
        timePickerTab2.f(new TimeTabSelectedListener(compatAdapter, timePickerTab2));
        final int[] endTimesMinutes = timePickerTab2.times;
        // Index 0 is the start tab and index 1 is the end tab, matching the slots onTimeChanged
        // writes.
        endTimesMinutes[0] = startMin;
        endTimesMinutes[1] = endMin;
        // The formatter is set before the loop, so the labels written there use it.
        timePickerTab2.timeFormatter = timeFormatter;
        final int length = endTimesMinutes.length;
        for (int g = 0; g < length; ++g) {
            timePickerTab2.setTabTime(g, endTimesMinutes[g]);
        }

        // A tab with no parent layout cannot report whether it is selected, so that case throws
        // instead of guessing.
        final u8.f_2 currentTab = timePickerTab2.p(timePickerTab2.currentIndex);
        kotlin.jvm.internal.Intrinsics.checkNotNull(currentTab);
        final u8.k parentLayout = currentTab.h;
        if (parentLayout == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }

        // An already selected tab gets no selection callback, so its time is shown directly
        final int selectedTabPosition = parentLayout.getSelectedTabPosition();
        if (selectedTabPosition != -1 && selectedTabPosition == currentTab.f) {
            // The stored minutes are split into hour and minute for the picker. For example, 450
            // gives hour 7 and minute 30.
            final int selectedMinutes = endTimesMinutes[timePickerTab2.currentIndex];
            final MiraFenTimePickerDialog event = (MiraFenTimePickerDialog) compatAdapter.owner;
            final AutoSyncBinding ownerBinding = event.binding;
            if (ownerBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final SeslTimePicker timePicker2 = (SeslTimePicker) ownerBinding.timePicker;
            timePicker2.setHour(selectedMinutes / 60);
            timePicker2.setMinute(selectedMinutes % 60);
        } else {
            currentTab.a();
        }

        AutoSyncBinding binding3 = this.binding;
        if (binding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        final u8.f_2 firstTab = ((StartEndTabLayout) binding3.timePickerTab).p(0);
        kotlin.jvm.internal.Intrinsics.checkNotNull(firstTab);
        firstTab.a();

        AutoSyncBinding binding4 = this.binding;
        if (binding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        final ChargeLimitBinding incMirafenThresh3 = (ChargeLimitBinding) binding4.incMirafenThresh;
        final SeslSeekBar seekEnd = (SeslSeekBar) incMirafenThresh3.seekEnd;
        final SeslSeekBar seekStart = (SeslSeekBar) incMirafenThresh3.seekStart;
        final TextView passThruLimitTextView = incMirafenThresh3.passThruLimitText;
        // Both bars share this range. With threshold 50 the maximum is 50, so progress 0 to 50
        // covers 50 to 100 percent.
        final int upperLimit = 100 - threshold;
        seekEnd.setMax(upperLimit);
        seekEnd.setOnSeekBarChangeListener(new MiraFenPercentSeekListener(incMirafenThresh3, seekEnd, this));
        // start is stored as an offset above threshold. For example, start 90 with threshold 50
        // gives progress 40.
        seekEnd.setProgress(start - threshold);
        final SeslSeekBar seekOverlap = incMirafenThresh3.seekOverlap;
        seekOverlap.setMax(upperLimit);
        seekOverlap.setOnSeekBarChangeListener(new MultiKindHolder(9, incMirafenThresh3, this));
        seekOverlap.setProgress(endProgress);
        final int progress5 = seekEnd.getProgress();
        final int min3 = seekEnd.getMin();
        // The overlap point is kept at least one above the end bar's minimum. Progress 0 with
        // minimum 0 becomes 1, and progress 40 stays 40.
        final int overlapPoint = (progress5 < min3 + 1) ? (min3 + 1) : progress5;
        this.setOverlapPoint(overlapPoint);
        ((AppCompatCheckBox) incMirafenThresh3.postLimitCheck).setChecked(postLimit);
        // When isSchedule is false, none of the discharge controls are touched here. They keep
        // their layout state and get no listeners.
        if (isSchedule) {
            final SwitchItemView passThruToggle = (SwitchItemView) incMirafenThresh3.passThruToggle;
            passThruToggle.setChecked(dischargeEnabled);
            // The bar and its label are enabled or disabled to match the toggle's starting state.
            // The toggle listener set below takes over after that.
            seekStart.setEnabled(dischargeEnabled);
            passThruLimitTextView.setEnabled(dischargeEnabled);
            passThruToggle.setOnCheckedChangedListener(new ToggleListener(3, incMirafenThresh3, this));
            passThruToggle.setVisibility(View.VISIBLE);
            passThruLimitTextView.setVisibility(View.VISIBLE);
            ((LinearLayout) incMirafenThresh3.passThruContainer).setVisibility(View.VISIBLE);
            seekStart.setOnSeekBarChangeListener(new MiraFenPercentSeekListener(this, incMirafenThresh3, seekStart));
            final Context context2 = seekStart.getContext();
            passThruLimitTextView.setText(context2.getString(R.string.percent, String.valueOf(thresholdEndTime)));
            // The seek bar starts at 20 percent and is capped at the end value
            int dischargeProgress = (thresholdEndTime > end) ? end : thresholdEndTime;
            // The bar starts at 20. For example, thresholdEndTime 60 and end 80 give progress 40,
            // while thresholdEndTime 90 is capped to 80 and gives 60.
            dischargeProgress -= 20;
            seekStart.setProgress(dischargeProgress);
            seekStart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static, so listeners holding the dialog can update the label. n is shown unchanged as a
     * percent string, so 75 is shown as the percent text for "75".
     */
    public static final void setPercentText(final MiraFenTimePickerDialog dialog, final int n) {
        final AutoSyncBinding binding = dialog.binding;
        if (binding != null) {
            ((TextView) ((ChargeLimitBinding) binding.incMirafenThresh).percentText).setText(dialog.getContext().getString(R.string.percent, String.valueOf(n)));
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Applies the 24-hour setting to the picker and refreshes the tab labels
    public final void applyTimeFormat() {
        final AutoSyncBinding binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SeslTimePicker) binding.timePicker).setIs24HourView(this.is24Hour);
        AutoSyncBinding binding2 = this.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final StartEndTabLayout timePickerTab = (StartEndTabLayout) binding2.timePickerTab;
        // Every tab label is rewritten from its stored minutes, so a change in time format also
        // reaches labels that are already shown.
        final int[] d = timePickerTab.times;
        final int length = d.length;
        for (int i = 0; i < length; ++i) {
            timePickerTab.setTabTime(i, d[i]);
        }
    }

    @Override
    public final void onWindowFocusChanged(final boolean b) {
        super.onWindowFocusChanged(b);
        // Work is done only when focus is gained. The format is applied again and the root is
        // asked to lay out anew, so labels whose text changed are measured again.
        if (b) {
            this.applyTimeFormat();
            final AutoSyncBinding binding = this.binding;
            if (binding != null) {
                ((LinearLayout) binding.root).requestLayout();
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void setOverlapPoint(final int b) {
        final AutoSyncBinding binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final ChargeLimitBinding incMirafenThresh = (ChargeLimitBinding) binding.incMirafenThresh;
        final SeslSeekBar seekOverlap = incMirafenThresh.seekOverlap;
        final SeslSeekBar overlapSeekBar = incMirafenThresh.seekOverlap;
        // A value at or above the bar's maximum becomes -1 and anything below is passed through.
        // With a maximum of 50, a value of 50 gives -1 and a value of 30 gives 30.
        if (b >= seekOverlap.getMax()) {
            overlapSeekBar.setOverlapPointForDualColor(-1);
        } else {
            overlapSeekBar.setOverlapPointForDualColor(b);
        }
    }

}
