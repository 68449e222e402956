// Stand-in for the Xposed framework's XC_LoadPackage (de.robv.android.xposed.callbacks): what the host tells a module about a loaded package
package de.robv.android.xposed.callbacks;

import android.content.pm.ApplicationInfo;

public final class XC_LoadPackage {
    private XC_LoadPackage() {
    }

    public static final class LoadPackageParam {
        public String packageName;
        public String processName;
        public ClassLoader classLoader;
        public ApplicationInfo appInfo;
        public boolean isFirstApplication;

        public LoadPackageParam() {
        }

        public LoadPackageParam(String packageName, ClassLoader classLoader) {
            this.packageName = packageName;
            this.processName = packageName;
            this.classLoader = classLoader;
            this.isFirstApplication = true;
        }
    }
}
