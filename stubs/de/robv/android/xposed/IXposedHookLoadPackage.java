// Stand-in for the Xposed framework's IXposedHookLoadPackage (de.robv.android.xposed): a module's entry point, called by the host for each loaded package
package de.robv.android.xposed;

import de.robv.android.xposed.callbacks.XC_LoadPackage;

public interface IXposedHookLoadPackage {
    void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam) throws Throwable;
}
