/*
 * Immutable value holder for one app's settings screen: fourteen fields with value equality and a
 * matching hash over all of them. `copy$default` builds a changed copy in which only
 * `forceHighRate`, `overrideRate`, `scale` and `priority` can differ from the source. `toString`
 * returns the same constant for every instance, so it shows no field values.
 */
package app.uistate;

import app.prefs.ProfilesViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsUiState {
    public final String packageName;
    public final List apps;
    public final Boolean enabled;
    public final Float refreshRate;
    public final Float maxRate;
    public final Integer modeId;
    public final boolean forceHighRate;
    public final Float overrideRate;
    public final float scale;
    public final int priority;
    public final float threshold;
    public final float interval;
    public final List supportedHzAdapters;
    public final boolean autoEnable;

    public AppSettingsUiState(String packageName, List apps, Boolean enabled, Float refreshRate, Float maxRate, Integer modeId, boolean forceHighRate, Float overrideRate, float scale, int priority, float threshold, float interval, List supportedHzAdpList, boolean autoEnable) {
        // Only the adapter list is checked for null. `hashCode` also calls
        // `packageName.hashCode()` and `apps.hashCode()` directly, so those two must be non-null
        // whenever the object is hashed.
        Intrinsics.checkNotNullParameter(supportedHzAdpList, "supportedHzAdpList");
        this.packageName = packageName;
        this.apps = apps;
        this.enabled = enabled;
        this.refreshRate = refreshRate;
        this.maxRate = maxRate;
        this.modeId = modeId;
        this.forceHighRate = forceHighRate;
        this.overrideRate = overrideRate;
        this.scale = scale;
        this.priority = priority;
        this.threshold = threshold;
        this.interval = interval;
        this.supportedHzAdapters = supportedHzAdpList;
        this.autoEnable = autoEnable;
    }

    // Set bits of mask keep the current value instead of the given argument.
    public static AppSettingsUiState copy$default(AppSettingsUiState appSettingsUiState, boolean forceHighRate, Float overrideRate, float scale, int priority, int mask) {
        String packageName = appSettingsUiState.packageName;
        List apps = appSettingsUiState.apps;
        Boolean enabled = appSettingsUiState.enabled;
        Float refreshRate = appSettingsUiState.refreshRate;
        Float maxRate = appSettingsUiState.maxRate;
        Integer modeId = appSettingsUiState.modeId;
        // Each bit equals 1 shifted by the field's constructor position: 64 is `forceHighRate`
        // (position 6), 128 `overrideRate`, 256 `scale`, 512 `priority`. For example, a mask of
        // 896 (128+256+512) takes only `forceHighRate` from the arguments. The other ten fields
        // are always copied.
        if ((mask & 64) != 0) {
            forceHighRate = appSettingsUiState.forceHighRate;
        }
        if ((mask & 128) != 0) {
            overrideRate = appSettingsUiState.overrideRate;
        }
        if ((mask & 256) != 0) {
            scale = appSettingsUiState.scale;
        }
        if ((mask & 512) != 0) {
            priority = appSettingsUiState.priority;
        }
        float threshold = appSettingsUiState.threshold;
        float interval = appSettingsUiState.interval;
        List supportedHzAdpList = appSettingsUiState.supportedHzAdapters;
        boolean autoEnable = appSettingsUiState.autoEnable;
        // Repeats the constructor's null check on a list the source object already passed.
        Intrinsics.checkNotNullParameter(supportedHzAdpList, "supportedHzAdpList");
        return new AppSettingsUiState(packageName, apps, enabled, refreshRate, maxRate, modeId, forceHighRate, overrideRate, scale, priority, threshold, interval, supportedHzAdpList, autoEnable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppSettingsUiState)) {
            return false;
        }
        AppSettingsUiState appSettingsUiState = (AppSettingsUiState) obj;
        // Nullable and reference fields are compared with `Intrinsics.areEqual`, which accepts
        // null on either side. Fields are compared in declaration order and the first difference
        // returns `false`.
        if (!Intrinsics.areEqual(this.packageName, appSettingsUiState.packageName)) {
            return false;
        }
        // `Float.compare` treats two NaN values as equal and 0.0 and -0.0 as different, unlike
        // `==`.
        if (!Intrinsics.areEqual(this.apps, appSettingsUiState.apps) || !Intrinsics.areEqual(this.enabled, appSettingsUiState.enabled) || !Intrinsics.areEqual(this.refreshRate, appSettingsUiState.refreshRate) || !Intrinsics.areEqual(this.maxRate, appSettingsUiState.maxRate) || !Intrinsics.areEqual(this.modeId, appSettingsUiState.modeId) || this.forceHighRate != appSettingsUiState.forceHighRate || !Intrinsics.areEqual(this.overrideRate, appSettingsUiState.overrideRate) || Float.compare(this.scale, appSettingsUiState.scale) != 0) {
            return false;
        }
        if (this.priority != appSettingsUiState.priority || Float.compare(this.threshold, appSettingsUiState.threshold) != 0 || Float.compare(this.interval, appSettingsUiState.interval) != 0 || !Intrinsics.areEqual(this.supportedHzAdapters, appSettingsUiState.supportedHzAdapters)) {
            return false;
        }
        return this.autoEnable == appSettingsUiState.autoEnable;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31. Nulls add 0, and booleans add
        // 1231 or 1237, the values `Boolean.hashCode` uses.
        int result = this.packageName.hashCode() * 31;
        result = (this.apps.hashCode() + result) * 31;
        Boolean enabled = this.enabled;
        result = (result + (enabled == null ? 0 : enabled.hashCode())) * 31;
        Float refreshRate = this.refreshRate;
        result = (result + (refreshRate == null ? 0 : refreshRate.hashCode())) * 31;
        Float maxRate = this.maxRate;
        result = (result + (maxRate == null ? 0 : maxRate.hashCode())) * 31;
        Integer modeId = this.modeId;
        result = (((result + (modeId == null ? 0 : modeId.hashCode())) * 31) + (this.forceHighRate ? 1231 : 1237)) * 31;
        Float overrideRate = this.overrideRate;
        // The four primitive floats and `priority` are folded through
        // `ProfilesViewModel.hashFloat`, passing the running result, the float and 31.
        result = ProfilesViewModel.hashFloat(ProfilesViewModel.hashFloat((ProfilesViewModel.hashFloat((result + (overrideRate != null ? overrideRate.hashCode() : 0)) * 31, this.scale, 31) + this.priority) * 31, this.threshold, 31), this.interval, 31);
        return (this.supportedHzAdapters.hashCode() + result) * 31 + (this.autoEnable ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Returns the same fixed text for every instance, whatever the fields hold.
        return "AppSettingsUiState(\u2588\u2588)";
    }
}
