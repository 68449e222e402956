/*
 * Routes value changes for named preferences to the owning fragment. A change is dropped while
 * suspended. Otherwise it is applied to the matching Preference once the fragment's stage is 7 or
 * more, or queued by key in pendingValues until then.
 */
package prefsync;

import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class PendingPreferenceWriter {
    public final BasePreferenceFragment owner;
    public volatile String key;
    public volatile Object value;
    public LinkedHashMap pendingValues;
    public boolean suspended;
    public final BasePreferenceFragment fragment;
    public boolean isApplying;

    public PendingPreferenceWriter(BasePreferenceFragment basePreferenceFragment) {
        this.owner = basePreferenceFragment;
        this.fragment = basePreferenceFragment;
    }

    public final void updatePreference(Object value, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (this.suspended) {
            return;
        }
        // This is a repeat of the last recorded pair, so the record is cleared and nothing is
        // applied. A second identical call is swallowed, and a third goes through again.
        if (Intrinsics.areEqual(this.key, key) && Intrinsics.areEqual(this.value, value)) {
            this.key = null;
            this.value = null;
            return;
        }
        this.key = key;
        this.value = value;
        Preference findPreference = this.owner.findPreference(key);
        if (findPreference == null) {
            return;
        }
        BasePreferenceFragment basePreferenceFragment = this.owner;
        if (basePreferenceFragment.stage >= 7) {
            BasePreferenceFragment.applyPreferenceValue(basePreferenceFragment, findPreference, value);
            return;
        }
        // Created on the first queued change. A later change to the same key replaces its value
        // but keeps the key's first position.
        if (this.pendingValues == null) {
            this.pendingValues = new LinkedHashMap();
        }
        LinkedHashMap linkedHashMap = this.pendingValues;
        if (linkedHashMap == null) {
            return;
        }
        // A null value (a cleared setting) is queued too, as it is applied at once while resumed.
        linkedHashMap.put(key, value);
    }
}
