/*
 * Supplies one value, chosen by index, each time invoke is called. Index 3 returns the
 * ShortcutManager limit on shortcuts per activity. Index 4 returns the datastore file
 * rr_profiles.pb and index 5 the datastore file gmh_ds.preferences_pb, both under the app's files
 * directory. Index 0, 1, 2 and any other value throw IllegalArgumentException.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ShortcutManager;

import dev.oneuiproject.oneui.widget.AdaptiveCoordinatorLayout;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory implements Function0 {

    public final int index;
    public final Context context;


    public ProviderFactory(Context context, int selector) {
        this.index = selector;
        this.context = context;
    }


    @Override
    public final Object invoke() {
        Context ctx = this.context;
        switch (this.index) {
            // Case 0 has no statements, so it falls through to case 1 and throws with the message
            // for index 0.
            case 0:

            case 1:
                throw new IllegalArgumentException("No value for selector " + this.index);

            case 2:
                throw new IllegalArgumentException("No value for selector " + this.index);

            case 3:
                Object systemService = ctx.getSystemService(ShortcutManager.class);
                return ((ShortcutManager) systemService).getMaxShortcutCountPerActivity();

            case 4:
                String fileName = "rr_profiles.pb";

                // The path is resolved against the application context, so it is the same
                // whichever context was passed in.
                return new File(ctx.getApplicationContext().getFilesDir(),
                        "datastore/" + fileName);

            case 5:
                // For this file name the result is filesDir/datastore/gmh_ds.preferences_pb.
                String name = "gmh_ds" + ".preferences_pb";
                Intrinsics.checkNotNullParameter(name, "fileName");
                return new File(ctx.getApplicationContext().getFilesDir(),
                        "datastore/" + name);

            default: {
                throw new IllegalArgumentException("No value for selector " + this.index);
            }
        }
    }
}
