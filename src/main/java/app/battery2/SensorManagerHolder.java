package app.battery2;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * State of the developer "Sensors off" quick tile, which the screen-off sensors feature toggles.
 */
public final class SensorManagerHolder {
    public static final String SENSORS_OFF_TILE = "DevelopmentTiles$SensorsOff";

    public final Context context;

    public SensorManagerHolder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** True when developer options are on and the Sensors off tile is in the quick-settings list. */
    public Boolean isEnabled() {
        String devOptions = Settings.Global.getString(context.getContentResolver(), "development_settings_enabled");
        if (!"1".equals(devOptions)) return false;
        String tiles = Settings.Secure.getString(context.getContentResolver(), "sysui_qs_tiles");
        return tiles != null && tiles.contains(SENSORS_OFF_TILE);
    }

    /** Null while the tile is not set up, FALSE while location is on (it blocks the tile), else TRUE. */
    public Boolean getPanelState() {
        if (!isEnabled()) return null;
        LocationManager locationManager = context.getSystemService(LocationManager.class);
        if (locationManager != null && locationManager.isLocationEnabled()) return false;
        return true;
    }

    public Boolean isSupported() {
        return getPanelState();
    }

    /** Opens the location settings so the user can turn location off. */
    public void openPanel() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showPanel() {
        openPanel();
    }
}
