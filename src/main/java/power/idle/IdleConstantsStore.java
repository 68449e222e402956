/*
 * Reads and writes the global setting "device_idle_constants" through the held ContentResolver,
 * using DeviceIdleConstants for parsing and text. load builds an all-null object and applies
 * whatever the setting holds; store merges a given object with a fresh load and writes the result
 * back.
 */
package power.idle;

import android.content.ContentResolver;
import android.provider.Settings;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class IdleConstantsStore {
    public final ContentResolver resolver;

    public IdleConstantsStore(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public final DeviceIdleConstants load() {
        String s = null;
        // Starting all-null means the result holds only keys actually present in the setting.
        DeviceIdleConstants constants = new DeviceIdleConstants(null, null, null, null, null, null, null, -1);
        try {
            // Any failure reading the setting leaves s null, which parses to an empty map and an
            // object with every field null.
            s = Settings.Global.getString(this.resolver, "device_idle_constants");
        } catch (Throwable e) {
        }
        constants.applyConstants(DeviceIdleConstants.parseConstants(s));
        return constants;
    }

    /**
     * A non-null object is merged with the current settings and written. A null object is stored as the
     * text "null".
     */
    public final void store(DeviceIdleConstants constants) {
        boolean isValid = constants != null;
        ContentResolver resolver = this.resolver;
        if (isValid) {
            // Keys the given constants leave unset are filled in from the current settings
            Map map = DeviceIdleConstants.parseConstants(constants.toString());
            Map current = DeviceIdleConstants.parseConstants(this.load().toString());
            Map missing = new LinkedHashMap();
            for (Entry entry : (Set<Entry>) current.entrySet()) {
                boolean alreadySet = false;
                if (!map.isEmpty()) {
                    for (Entry requestedEntry : (Set<Entry>) map.entrySet()) {
                        if (Intrinsics.areEqual(requestedEntry.getKey(), entry.getKey())) {
                            alreadySet = true;
                            break;
                        }
                    }
                }
                if (!alreadySet) {
                    missing.put(entry.getKey(), entry.getValue());
                }
            }
            missing.toString();
            // applyConstants mutates the caller's object, so after store it also holds the merged
            // values; a field left null in constants never clears a stored key, because the
            // current value refills it.
            constants.applyConstants(missing);
            // putString is not inside a try, so a failure to write reaches the caller.
            Settings.Global.putString(resolver, "device_idle_constants", constants.toString());
            return;
        } else if (constants == null) {
            Settings.Global.putString(resolver, "device_idle_constants", "null");
        }
    }
}
