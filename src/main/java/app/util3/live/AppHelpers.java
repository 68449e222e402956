package app.util3.live;

import app.model.resolution.RefreshRateSpec;
import app.query.QueryProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * The parts of the merged app.util3.AppHelpers that the app uses: the Room converter of the
 * custom-profile DAO (parseValue) and the query that reads every custom profile for a backup.
 */
public class AppHelpers implements QueryProvider {

    public AppHelpers() {
    }

    /**
     * Expects five "/"-separated fields, an integer and then four floats, e.g.
     * "1/60.0/90.0/120.0/1.5". Fewer fields or bad numbers throw.
     */
    public static RefreshRateSpec parseValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String[] parts = value.split("/", -1);
        return new RefreshRateSpec(Integer.parseInt(parts[0]), Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3]), Float.parseFloat(parts[4]));
    }

    @Override
    public String getQuery() {
        return "SELECT * FROM custom_profile";
    }
}
