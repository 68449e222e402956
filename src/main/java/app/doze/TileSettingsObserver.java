/*
 * Observes, on the main thread, the Secure sysui_qs_tiles list and the Global
 * development_settings_enabled flag. When either changes while settingsSource is not enabled, it
 * pushes true into tilesFlow.
 */
package app.doze;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.listeners.ListSubmitter;

import app.battery2.SensorManagerHolder;

public final class TileSettingsObserver extends ContentObserver {
    public final Context context;
    /**
     * Mutable and may be null; changes that arrive before it is assigned are dropped.
     */
    public ListSubmitter tilesFlow;
    public final Uri tilesUri;
    public volatile  boolean registered;
    public final SensorManagerHolder settingsSource;
    public final Uri devSettingsUri;

    public TileSettingsObserver(Context context, SensorManagerHolder settingsSource) {
        super(new Handler(Looper.getMainLooper()));
        this.context = context;
        this.settingsSource = settingsSource;
        this.tilesUri = Settings.Secure.getUriFor("sysui_qs_tiles");
        this.devSettingsUri = Settings.Global.getUriFor("development_settings_enabled");
    }

    @Override
    public final void onChange(boolean z, Uri uri) {

        if (kotlin.jvm.internal.Intrinsics.areEqual(uri, this.tilesUri) || kotlin.jvm.internal.Intrinsics.areEqual(uri, devSettingsUri)) {
            // Comparing with areEqual against true makes both false and null count as not enabled,
            // so either one leads to a submit.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(settingsSource.isEnabled(), true) && tilesFlow!=null) {
                tilesFlow.submit(true);
            }
        }

    }
}
