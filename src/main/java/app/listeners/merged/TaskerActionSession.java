package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.battery2.DeviceFlags;
import app.tasker.PluginInput;
import app.tasker.PluginVariable;
import app.tasker.PluginVariableList;

import bundleutils.BundleHelpers;

import bundlewriters.BundleValueWriter;
import bundlewriters.UnsupportedValueHandler;

import callbacks.ConfigCallback;

import com.brabetra.gmh.R;
import com.brabetra.gmh.application.appactions.tasker.SetAdpHzInput;
import com.brabetra.gmh.application.appactions.tasker.SetAdpHzOutput;
import com.brabetra.gmh.application.appactions.tasker.SetAdpHzRunner;
import com.brabetra.gmh.application.appactions.tasker.SetAutoSyncInput;
import com.brabetra.gmh.application.appactions.tasker.SetAutoSyncOutput;
import com.brabetra.gmh.application.appactions.tasker.SetAutoSyncRunner;
import com.brabetra.gmh.application.appactions.tasker.SetHiHzInput;
import com.brabetra.gmh.application.appactions.tasker.SetHiHzOutput;
import com.brabetra.gmh.application.appactions.tasker.SetHiHzRunner;
import com.brabetra.gmh.application.appactions.tasker.SetHzMntrInput;
import com.brabetra.gmh.application.appactions.tasker.SetHzMntrOutput;
import com.brabetra.gmh.application.appactions.tasker.SetHzMntrRunner;
import com.brabetra.gmh.application.appactions.tasker.SetKeepSmoothInput;
import com.brabetra.gmh.application.appactions.tasker.SetKeepSmoothOutput;
import com.brabetra.gmh.application.appactions.tasker.SetKeepSmoothRunner;
import com.brabetra.gmh.application.appactions.tasker.SetMasterInput;
import com.brabetra.gmh.application.appactions.tasker.SetMasterOutput;
import com.brabetra.gmh.application.appactions.tasker.SetMasterRunner;
import com.brabetra.gmh.application.appactions.tasker.SetNetSpeedInput;
import com.brabetra.gmh.application.appactions.tasker.SetNetSpeedOutput;
import com.brabetra.gmh.application.appactions.tasker.SetNetSpeedRunner;
import com.brabetra.gmh.application.appactions.tasker.SetPerAppInput;
import com.brabetra.gmh.application.appactions.tasker.SetPerAppOutput;
import com.brabetra.gmh.application.appactions.tasker.SetPerAppRunner;
import com.brabetra.gmh.application.appactions.tasker.SetMiraFenInput;
import com.brabetra.gmh.application.appactions.tasker.SetMiraFenOutput;
import com.brabetra.gmh.application.appactions.tasker.SetMiraFenRunner;
import com.brabetra.gmh.application.appactions.tasker.SetQuickDozeInput;
import com.brabetra.gmh.application.appactions.tasker.SetQuickDozeOutput;
import com.brabetra.gmh.application.appactions.tasker.SetQuickDozeRunner;
import com.brabetra.gmh.application.appactions.tasker.SetRRMInput;
import com.brabetra.gmh.application.appactions.tasker.SetRRMOutput;
import com.brabetra.gmh.application.appactions.tasker.SetRRMRunner;
import com.brabetra.gmh.application.appactions.tasker.SetResoInput;
import com.brabetra.gmh.application.appactions.tasker.SetResoOutput;
import com.brabetra.gmh.application.appactions.tasker.SetResoRunner;
import com.brabetra.gmh.application.appactions.tasker.SetSensorsOffInput;
import com.brabetra.gmh.application.appactions.tasker.SetSensorsOffOutput;
import com.brabetra.gmh.application.appactions.tasker.SetSensorsOffRunner;

import errors.UnreachableErrors;

import intentutils.IntentUtil;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig;
import pluginconfig.ReplaceKeyMapper;
import pluginconfig.SessionValueProvider;

import pluginoutputs.OutputVariable;
import pluginoutputs.OutputVariableList;

import pluginrenames.RenameHelper;

import results.ConfigResult;

import typeswitch.TypeSwitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TaskerActionSession {
    public final TaskerPluginConfig config;
    public final kotlin.Lazy contextLazy;
    public final kotlin.Lazy renamesLazy;
    public final Intent intent;
    public final HashMap fallbackMap;
    public final boolean includeInputs;
    public int variant;

    public Class runnerClass;
    public Class inputClass;
    public Class outputClass;

    /**
     * Picks the runner, input and output classes for variant 0 to 12. Any other value falls into
     * the default branch and gets the SetAdpHz classes, while variant keeps the value that was
     * passed.
     */
    public TaskerActionSession(TaskerPluginConfig config, int i) {
        // The final fields must be set by the other constructor first, since this one may only
        // assign the class fields and variant.
        this(config, (byte) 0, 0);
        this.variant = i;
        switch (i) {
            case 0:
            default:
                this.runnerClass = SetAdpHzRunner.class;
                this.inputClass = SetAdpHzInput.class;
                this.outputClass = SetAdpHzOutput.class;
                return;
            case 1:
                this.runnerClass = SetAutoSyncRunner.class;
                this.inputClass = SetAutoSyncInput.class;
                this.outputClass = SetAutoSyncOutput.class;
                return;
            case 2:
                this.runnerClass = SetHiHzRunner.class;
                this.inputClass = SetHiHzInput.class;
                this.outputClass = SetHiHzOutput.class;
                return;
            case 3:
                this.runnerClass = SetHzMntrRunner.class;
                this.inputClass = SetHzMntrInput.class;
                this.outputClass = SetHzMntrOutput.class;
                return;
            case 4:
                this.runnerClass = SetKeepSmoothRunner.class;
                this.inputClass = SetKeepSmoothInput.class;
                this.outputClass = SetKeepSmoothOutput.class;
                return;
            case 5:
                this.runnerClass = SetMasterRunner.class;
                this.inputClass = SetMasterInput.class;
                this.outputClass = SetMasterOutput.class;
                return;
            case 6:
                this.runnerClass = SetNetSpeedRunner.class;
                this.inputClass = SetNetSpeedInput.class;
                this.outputClass = SetNetSpeedOutput.class;
                return;
            case 7:
                this.runnerClass = SetPerAppRunner.class;
                this.inputClass = SetPerAppInput.class;
                this.outputClass = SetPerAppOutput.class;
                return;
            case 8:
                this.runnerClass = SetMiraFenRunner.class;
                this.inputClass = SetMiraFenInput.class;
                this.outputClass = SetMiraFenOutput.class;
                return;
            case 9:
                this.runnerClass = SetQuickDozeRunner.class;
                this.inputClass = SetQuickDozeInput.class;
                this.outputClass = SetQuickDozeOutput.class;
                return;
            case 10:
                this.runnerClass = SetRRMRunner.class;
                this.inputClass = SetRRMInput.class;
                this.outputClass = SetRRMOutput.class;
                return;
            case 11:
                this.runnerClass = SetResoRunner.class;
                this.inputClass = SetResoInput.class;
                this.outputClass = SetResoOutput.class;
                return;
            case 12:
                this.runnerClass = SetSensorsOffRunner.class;
                this.inputClass = SetSensorsOffInput.class;
                this.outputClass = SetSensorsOffOutput.class;
                return;
        }
    }

    /**
     * Sets only the shared state. runnerClass, inputClass and outputClass stay null unless the int
     * constructor assigns them afterwards. includeInputs is always true here.
     */
    public TaskerActionSession(TaskerPluginConfig config, byte marker, int flags) {
        this.config = config;
        this.contextLazy = kotlin.LazyKt.lazy(new SessionValueProvider(this, 0));
        this.renamesLazy = kotlin.LazyKt.lazy(new SessionValueProvider(this, 1));
        this.intent = config.getIntent();
        Bundle extras;
        if (this.intent != null) {
            extras = this.intent.getExtras();
        } else {
            extras = null;
        }
        // Probe the host's capability flags
        BundleHelpers.hasHostCapability(128, extras);
        BundleHelpers.hasHostCapability(16, extras);
        BundleHelpers.hasHostCapability(2, extras);
        BundleHelpers.hasHostCapability(8, extras);
        BundleHelpers.hasHostCapability(32, extras);
        BundleHelpers.hasHostCapability(4, extras);
        BundleHelpers.hasHostCapability(64, extras);
        String[] relevantVariables = (String[]) BundleHelpers.getBundleValue(
                this.intent != null ? this.intent.getExtras() : null,
                "net.dinglisch.android.tasker.RELEVANT_VARIABLES", String[].class);
        if (this.intent != null) {
            this.intent.getStringExtra("com.twofortyfouram.locale.intent.extra.BREADCRUMB");
        }
        this.fallbackMap = new HashMap<>();
        this.includeInputs = true;
    }

    public final Context getContext() {
        return (Context) this.contextLazy.getValue();
    }

    public final Class getInputClass() {
        return this.inputClass;
    }

    public final Class getRunnerClass() {
        return this.runnerClass;
    }

    /**
     * Builds the intent the host gets back: a blurb of the required inputs, the runner and input
     * class names, the input values, the replace keys, the output variable list and the timeout.
     * It then sets the result and finishes the config.
     */
    public final ConfigResult runAction() {
        TaskerPluginConfig config = this.config;
        PluginInput input = config.getInputForTasker();
        PluginVariableList dynamicInputs = input.dynamicInputs;
        Object state = input.state;
        ConfigResult result = new ConfigResult(14);
        OutputVariableList outputs = new OutputVariableList(0);
        int variant = this.variant;
        Class outputClass = this.outputClass;
        // outputClass is null only when the session was built by the three-argument constructor
        // alone. The output list then holds just err and errmsg.
        if (outputClass != null) {
            OutputVariableList.addFromClass(outputs, config.getContext(), outputClass, null, new ConfigCallback(1, this, input), false, 52);
        }
        ArrayList renames = ((RenameHelper) this.renamesLazy.getValue())
                .getRenames$taskerpluginlibrary_release(config.getContext(), input);
        if (renames != null) {
            Iterator renameIterator = renames.iterator();
            if (renameIterator.hasNext()) {
                throw UnreachableErrors.fromIterator(renameIterator);
            }
        }
        StringBuilder summary = new StringBuilder();
        if (this.includeInputs) {
            Context context = config.getContext();
            PluginVariableList inputs = new PluginVariableList();
            inputs.addFromInput(context, state, null);
            inputs.addAll(dynamicInputs);
            for (PluginVariable variable : (Iterable<PluginVariable>) inputs) {
                // Optional inputs never reach the blurb, but they are still written to the extras
                // further down.
                if (!variable.optional) {
                    // Blurb value formatters, keyed by input name
                    HashMap map;
                    // Only variants 0, 2, 8, 9, 10 and 11 have formatters. On foldable
                    // dual-display devices, variants 0 and 2 also get the "f"-suffixed keys, which
                    // use the formatter indexes that add the folded tag. Every other variant uses
                    // the empty fallbackMap, so its values show as they are.
                    switch (variant) {
                        case 0:
                            if (DeviceFlags.isFoldableDualDisplay) {
                                map = MapsKt.hashMapOf(new Pair("mmhz", new AdpFormatter(this, 0)), new Pair("mmhzf", new AdpFormatter(this, 1)), new Pair("mmhz_psm", new AdpFormatter(this, 2)), new Pair("mmhz_psmf", new AdpFormatter(this, 3)), new Pair("mmhz_lb", new AdpFormatter(this, 4)), new Pair("mmhz_lbf", new AdpFormatter(this, 5)));
                                break;
                            }
                            map = MapsKt.hashMapOf(new Pair("mmhz", new AdpFormatter(this, 6)), new Pair("mmhz_psm", new AdpFormatter(this, 7)), new Pair("mmhz_lb", new AdpFormatter(this, 8)));
                            break;
                        case 2:
                            if (DeviceFlags.isFoldableDualDisplay) {
                                map = MapsKt.hashMapOf(new Pair("mhz", new HzValueFormatter(this, 0)), new Pair("mhzf", new HzValueFormatter(this, 1)), new Pair("mhz_psm", new HzValueFormatter(this, 2)), new Pair("mhz_psmf", new HzValueFormatter(this, 3)), new Pair("mhz_lb", new HzValueFormatter(this, 4)), new Pair("mhz_lbf", new HzValueFormatter(this, 5)));
                                break;
                            }
                            map = MapsKt.hashMapOf(new Pair("mhz", new HzValueFormatter(this, 6)), new Pair("mhz_psm", new HzValueFormatter(this, 7)), new Pair("mhz_lb", new HzValueFormatter(this, 8)));
                            break;
                        case 8:
                            map = MapsKt.hashMapOf(new Pair("pbm", new PlainValueFormatter(0)), new Pair("pbm_mc", new SessionValueFormatter(this, 0)), new Pair("pbm_rl", new SessionValueFormatter(this, 1)), new Pair("pbm_am", new PlainValueFormatter(1)), new Pair("pbm_pt", new PlainValueFormatter(2)), new Pair("pbm_ptl", new SessionValueFormatter(this, 2)));
                            break;
                        case 9:
                            map = MapsKt.hashMapOf(new Pair("qdm", new ModeFormatter(0, this)));
                            break;
                        case 10:
                            map = MapsKt.hashMapOf(new Pair("msm", new ModeFormatter(1, this)));
                            break;
                        case 11:
                            map = MapsKt.hashMapOf(new Pair("res", new PlainValueFormatter(3)));
                            break;
                        default:
                            map = this.fallbackMap;
                            break;
                    }
                    Function1 formatter = (Function1) map.get(variable.name);
                    Object value;
                    // A missing formatter, or one that returns null, leaves the raw value in
                    // place. This way an input is never dropped just because no formatter handled
                    // it.
                    if (formatter == null || (value = (String) formatter.invoke(variable.getValue())) == null) {
                        value = variable.getValue();
                    }
                    String label = variable.label;
                    if (value != null && label != null) {
                        String text;
                        // A true Boolean shows as "true". A false one gives null text and is left
                        // out of the blurb, the same as an empty string.
                        if (value instanceof Boolean) {
                            text = ((Boolean) value) ? "true" : null;
                        } else {
                            text = value.toString();
                        }
                        if (text != null && text.length() != 0) {
                            // The newline goes only between entries, so two inputs give "A: 1\nB:
                            // 2" with no leading or trailing break.
                            if (summary.length() > 0) {
                                summary.append("\n");
                            }
                            summary.append(label + ": " + text);
                        }
                    }
                }
            }
        }
        String summary2 = summary.toString();
        Intent intent = new Intent();
        Bundle extras = IntentUtil.asExtras(intent);
        // The host reads these extras to know which runner and input classes to load when it runs
        // the action.
        extras.putBoolean("net.dinglisch.android.tasker.extras.EXTRA_WAS_CONFIGURED_BEFORE", true);
        extras.putString("net.dinglisch.android.tasker.extras.ACTION_RUNNER_CLASS", getRunnerClass().getName());
        extras.putString("net.dinglisch.android.tasker.extras.ACTION_INPUT_CLASS", getInputClass().getName());
        Context context1 = config.getContext();
        // This rebuilds the same input list as the blurb step, but here optional inputs are kept.
        PluginVariableList inputs2 = new PluginVariableList();
        inputs2.addFromInput(context1, state, null);
        inputs2.addAll(dynamicInputs);
        // Inputs whose values could be written into the extras
        ArrayList _list1 = new ArrayList<>();
        Iterator iterator = inputs2.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            PluginVariable variable = (PluginVariable) element;
            String key = variable.name;
            // Every input is offered to a writer picked by its value type. It counts as written
            // only when the call returns true, and unsupported types go to
            // UnsupportedValueHandler.
            if ((Boolean) TypeSwitch.byType(variable.getValue(), UnsupportedValueHandler.INSTANCE, new BundleValueWriter(extras, key, 0), new BundleValueWriter(extras, key, 1),
                    new BundleValueWriter(extras, key, 2), new BundleValueWriter(extras, key, 3), new BundleValueWriter(extras, key, 4),
                    new BundleValueWriter(extras, key, 5), new BundleValueWriter(extras, key, 6), new BundleValueWriter(extras, key, 7))) {
                _list1.add(element);
            }
        }
        // Only written inputs with String values are listed as replace keys. Other written types
        // stay in the extras but are not named there.
        ArrayList _list2 = new ArrayList<>();
        for (Object element2 : _list1) {
            if (((PluginVariable) element2).getValue() instanceof String) {
                _list2.add(element2);
            }
        }
        extras.putString("net.dinglisch.android.tasker.extras.VARIABLE_REPLACE_KEYS",
                kotlin.collections.CollectionsKt.joinToString(_list2, " ", "", "", -1, "...", ReplaceKeyMapper.INSTANCE));
        intent.putExtra("com.twofortyfouram.locale.intent.extra.BLURB", summary2);
        String string = this.getContext().getString(R.string.error_code);
        String string2 = this.getContext().getString(R.string.error_code_description);
        // err and errmsg are appended after the class-derived outputs, so every variant declares
        // them. Their labels and descriptions come from string resources.
        outputs.addOutput(new OutputVariable(-1, Integer.MAX_VALUE, "err", string, string2, false));
        String string3 = this.getContext().getString(R.string.error_message);
        String string4 = this.getContext().getString(R.string.error_message_description);
        outputs.addOutput(new OutputVariable(-1, Integer.MAX_VALUE, "errmsg", string3, string4, false));
        // collectionSizeOrDefault gives the list size for a Collection and 10 otherwise.
        ArrayList vars = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(outputs, 10));
        Iterator it3 = outputs.iterator();
        while (it3.hasNext()) {
            vars.add(((OutputVariable) it3.next()).toString());
        }
        // Each output is listed by its toString form, and err and errmsg always come last.
        intent.putExtra("net.dinglisch.android.tasker.RELEVANT_VARIABLES", (String[]) vars.toArray(new String[0]));
        // The requested timeout is in milliseconds, so 60000 means 60 seconds.
        intent.putExtra("net.dinglisch.android.tasker.extras.REQUESTED_TIMEOUT", 60000);
        // -1 is the value of Activity.RESULT_OK.
        config.setResult(-1, intent);
        config.finish();
        return result;
    }
}
