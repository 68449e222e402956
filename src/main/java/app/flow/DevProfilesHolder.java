/*
 * Holds a DataStorePrefs and two lazily computed lists, profiles and activeProfiles. Each list is
 * built by a ProfileListProvider of kind 0 or 1 on first access and reused after that. The
 * repository must be non-null.
 */
package app.flow;

import app.prefs.DataStorePrefs;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class DevProfilesHolder {
    public final Lazy activeProfiles;
    public final DataStorePrefs devProfsRepo;
    public final Lazy profiles;

    public DevProfilesHolder(DataStorePrefs devProfsRepo) {
        Intrinsics.checkNotNullParameter(devProfsRepo, "devProfsRepo");

        this.devProfsRepo = devProfsRepo;
        ProfileListProvider provider = new ProfileListProvider(this, 0);
        this.profiles = kotlin.LazyKt.lazy(provider);
        provider = new ProfileListProvider(this, 1);
        this.activeProfiles = kotlin.LazyKt.lazy(provider);
    }
}
