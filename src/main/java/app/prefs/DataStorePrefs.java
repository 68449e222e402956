/*
 * Builds the per-app list flows once, at construction: a profile flow for the context, and three
 * boolean flows read from the data store's scope with fixed defaults.
 */
package app.prefs;

import android.content.Context;
import app.rates.IndexedFlow;
import data.ScopedProducer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DataStorePrefs {
    public final Flow hideSystemAppsFlow;
    public final Flow applyOnLbsFlow;
    public final Flow showNonLauncherFlow;
    public final Flow<DevProfile> profiles;

    public DataStorePrefs(Context context, ScopedProducer dataStore) {
        // Only dataStore is null-checked; context goes to DevProfile.flowFor as given.
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.profiles = DevProfile.flowFor(context);
        // When a key is unset, hiding system apps defaults to on, while applyOnLbs and showing
        // non-launcher apps default to off.
        this.hideSystemAppsFlow = PrefFlows.flag(dataStore.getScope(), PrefKeys.hideSystemApp, true);
        this.applyOnLbsFlow = PrefFlows.flag(dataStore.getScope(), PerAppProfileRepo.APPLY_PERAPP_LBS_KEY, false);
        this.showNonLauncherFlow = PrefFlows.flag(dataStore.getScope(), PrefKeys.showNonLauncher, false);
    }
}
