package com.brabetra.gmh.xposed

import android.os.Build

import de.robv.android.xposed.IXposedHookLoadPackage
import de.robv.android.xposed.XC_MethodReplacement
import de.robv.android.xposed.XposedBridge
import de.robv.android.xposed.XposedHelpers
import de.robv.android.xposed.callbacks.XC_LoadPackage

import androidx.annotation.Keep as Retain

import app.battery2.DeviceFlags

import strings.Strings

@Retain
class HooksEntry : IXposedHookLoadPackage {
    companion object {
        private val TAG = Strings.decode(-105746369929815L)
    }

    /**
     * On Samsung devices no hooks are installed at all. Packages other than the two matched are
     * left untouched.
     */
    override fun handleLoadPackage(lpparam: XC_LoadPackage.LoadPackageParam) {
        if (DeviceFlags.isSamsungDevice) {
            return
        }

        when (lpparam.packageName) {
            Strings.decode(-107163709137495L) -> systemui(lpparam)
            Strings.decode(-105974003196503L) -> versionCheck(lpparam)
        }
    }

    private fun systemui(lpparam: XC_LoadPackage.LoadPackageParam) {
        // The target class name differs from API 34 (UPSIDE_DOWN_CAKE) onward.
        val sysuiAttachKey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            Strings.decode(-107129349399127L)  else Strings.decode(-106807226851927L)

        // The method is replaced so its body never runs. A failed hook is only logged, so the
        // package still loads.
        try {
            XposedHelpers.findAndHookMethod(
                sysuiAttachKey,
                lpparam.classLoader,
                Strings.decode(-107631860572759L),
                XC_MethodReplacement.DO_NOTHING
            )
            XposedBridge.log(Strings.decode(-107494421619287L))
        } catch (_: Throwable){
            XposedBridge.log(Strings.decode(-107262493385303L))
        }
    }

    // Makes the module's own version getter report the hooked value
    private fun versionCheck(lpparam: XC_LoadPackage.LoadPackageParam) {
        // The 356 returned here is the value Status.isModuleActive compares against.
        XposedHelpers.findAndHookMethod(
            Strings.decode(-105909578687063L),
            lpparam.classLoader,
            Strings.decode(-105767844766295L),
            XC_MethodReplacement.returnConstant(356)
        )
    }

}
