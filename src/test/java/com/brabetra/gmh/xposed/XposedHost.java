package com.brabetra.gmh.xposed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.callbacks.XC_LoadPackage;
import org.robolectric.shadows.ShadowLog;

/**
 * Test helper doing the Xposed framework's part (the host, not rebuilt here): it reads the module's
 * assets/xposed_init, loads each class named there and, when a package is loaded, calls its
 * handleLoadPackage; like the framework it logs what a module throws and goes on.
 */
public final class XposedHost {
    private XposedHost() {
    }

    public static List<String> entryClasses(Context module) throws IOException {
        List<String> names = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(module.getAssets().open("xposed_init"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) names.add(line);
            }
        }
        return names;
    }

    /** The package [packageName] is loaded in a process whose classes [processClasses] finds. */
    public static void loadPackage(Context module, String packageName, ClassLoader processClasses) throws Exception {
        for (String name : entryClasses(module)) {
            IXposedHookLoadPackage entry = (IXposedHookLoadPackage) Class.forName(name, true, module.getClassLoader())
                    .getDeclaredConstructor().newInstance();
            try {
                entry.handleLoadPackage(new XC_LoadPackage.LoadPackageParam(packageName, processClasses));
            } catch (Throwable t) {
                XposedBridge.log(t);
            }
        }
    }

    /** What the modules logged through XposedBridge.log. */
    public static List<String> logged() {
        List<String> texts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Xposed")) texts.add(item.msg);
        return texts;
    }
}
