/*
 * Chooses, from one integer, which of thirteen Tasker action classes a plugin config helper is
 * built around, and passes that runner, input and output triple to the TaskerPluginConfigHelper
 * superclass. Three private static lookups share one numbering, so each variant yields a matching
 * triple. The instance keeps the config, the variant and the config's intent. It exposes the
 * config's Context so that formatters such as HzValueFormatter can load string resources.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig;
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfigHelper;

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

/**
 * The config helper of a Tasker action screen: {@code variant} 0 to 12 picks the action's
 * runner, input and output classes (any other value gets the SetAdpHz classes). runAction hands
 * the configured input back to Tasker and closes the screen.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TaskerActionSession extends TaskerPluginConfigHelper {
    // Held for the life of the session; getContext asks it for a Context on every call instead of
    // storing one.
    public final TaskerPluginConfig config;
    // Stored exactly as passed, so a value outside 1 to 12 stays here even though the lookups
    // treated it as the SetAdpHz default.
    public final int variant;
    // Read from the config once, in the constructor; nothing in this class reads it afterwards.
    public final Intent intent;

    public TaskerActionSession(TaskerPluginConfig config, int variant) {
        // The three lookups are static because they run inside the super call, before any field is
        // assigned. All three must receive the same variant, or the helper would pair one action's
        // runner with another action's input or output.
        super(config, runnerFor(variant), inputFor(variant), outputFor(variant));
        this.config = config;
        this.variant = variant;
        this.intent = config.getIntent();
    }

    // Runner half of the numbering: variant 7 returns SetPerAppRunner, while 0, -1 or 13 all fall
    // to the default and return SetAdpHzRunner.
    private static Class runnerFor(int variant) {
        switch (variant) {
            case 1: return SetAutoSyncRunner.class;
            case 2: return SetHiHzRunner.class;
            case 3: return SetHzMntrRunner.class;
            case 4: return SetKeepSmoothRunner.class;
            case 5: return SetMasterRunner.class;
            case 6: return SetNetSpeedRunner.class;
            case 7: return SetPerAppRunner.class;
            case 8: return SetMiraFenRunner.class;
            case 9: return SetQuickDozeRunner.class;
            case 10: return SetRRMRunner.class;
            case 11: return SetResoRunner.class;
            case 12: return SetSensorsOffRunner.class;
            default: return SetAdpHzRunner.class;
        }
    }

    // Input half; each case number must name the same action as in runnerFor, so adding an action
    // means adding the same case to all three lookups.
    private static Class inputFor(int variant) {
        switch (variant) {
            case 1: return SetAutoSyncInput.class;
            case 2: return SetHiHzInput.class;
            case 3: return SetHzMntrInput.class;
            case 4: return SetKeepSmoothInput.class;
            case 5: return SetMasterInput.class;
            case 6: return SetNetSpeedInput.class;
            case 7: return SetPerAppInput.class;
            case 8: return SetMiraFenInput.class;
            case 9: return SetQuickDozeInput.class;
            case 10: return SetRRMInput.class;
            case 11: return SetResoInput.class;
            case 12: return SetSensorsOffInput.class;
            default: return SetAdpHzInput.class;
        }
    }

    // Output half; variant 12, for example, completes the SetSensorsOff triple alongside
    // SetSensorsOffRunner and SetSensorsOffInput.
    private static Class outputFor(int variant) {
        switch (variant) {
            case 1: return SetAutoSyncOutput.class;
            case 2: return SetHiHzOutput.class;
            case 3: return SetHzMntrOutput.class;
            case 4: return SetKeepSmoothOutput.class;
            case 5: return SetMasterOutput.class;
            case 6: return SetNetSpeedOutput.class;
            case 7: return SetPerAppOutput.class;
            case 8: return SetMiraFenOutput.class;
            case 9: return SetQuickDozeOutput.class;
            case 10: return SetRRMOutput.class;
            case 11: return SetResoOutput.class;
            case 12: return SetSensorsOffOutput.class;
            default: return SetAdpHzOutput.class;
        }
    }

    // Delegates on each call, so callers such as HzValueFormatter get whatever Context the config
    // currently reports.
    public final Context getContext() {
        return config.getContext();
    }

    /** Hands the configured input back to Tasker and finishes the config screen. */
    public final void runAction() {
        // Closing the screen and returning the input are left entirely to the base helper's
        // finishForTasker.
        finishForTasker();
    }
}
