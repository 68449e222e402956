package app.flow;

import app.prefs.DataStorePrefs;

import be.m_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * profiles uses provider kind 0 and activeProfiles uses kind 1.
 */
public final class DevProfilesHolder {
    public final m_2 activeProfiles;
    public final DataStorePrefs devProfsRepo;
    public final m_2 profiles;

    public DevProfilesHolder(DataStorePrefs devProfsRepo) {
        Intrinsics.checkNotNullParameter(devProfsRepo, "devProfsRepo");

        // Both providers receive this, so devProfsRepo is assigned before they exist.
        this.devProfsRepo = devProfsRepo;
        ProfileListProvider provider = new ProfileListProvider(this, 0);
        this.profiles = new m_2(provider);
        provider = new ProfileListProvider(this, 1);
        this.activeProfiles = new m_2(provider);
    }
}
