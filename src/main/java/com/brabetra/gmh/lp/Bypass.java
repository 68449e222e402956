/*
 * Hooks the system server so that DisplayModeDirector's SettingsObserver ignores low-power-mode
 * changes. When the "android" package loads, its updateLowPowerModeSettingLocked method is
 * replaced with a no-op, and any hook failure is only logged.
 */
package com.brabetra.gmh.lp;

import android.os.Build;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.XC_MethodReplacement;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

public class Bypass implements IXposedHookLoadPackage {

    @Override
    public final void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam) {
        if ("android".equals(lpparam.packageName)) {
            try {
                // From API 34 the class is under display.mode and on API 31 to 33 it is under
                // display, so the same hook needs two class names.
                if (Build.VERSION.SDK_INT >= 34) {
                    XposedHelpers.findAndHookMethod("com.android.server.display.mode.DisplayModeDirector$SettingsObserver",
                            lpparam.classLoader, "updateLowPowerModeSettingLocked", XC_MethodReplacement.DO_NOTHING);
                } else if (Build.VERSION.SDK_INT >= 31) {
                    XposedHelpers.findAndHookMethod("com.android.server.display.DisplayModeDirector$SettingsObserver", lpparam.classLoader, "updateLowPowerModeSettingLocked", XC_MethodReplacement.DO_NOTHING);
                } else {
                    // Below API 31 nothing is hooked, and the success message is not logged.
                    return;
                }
                XposedBridge.log("Galaxy MaxHz: Great! Seems bypass is successfully applied.");
            } catch (Throwable ignored) {
                XposedBridge.log("Galaxy MaxHz: Sorry, bypass failed.");
            }
        }
    }
}
