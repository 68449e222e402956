/*
 * Suspend block that writes one boolean into a MutablePreferences, with classId choosing the key.
 * invoke copies the instance through create, which keeps enabled and classId and stores the
 * preferences object in the copy, then runs the copy's invokeSuspend at once. The receiver never
 * gets a prefs value of its own, so it can be invoked again. invokeSuspend rethrows a failed
 * result, casts prefs and sets its id's key; id 13 may also clear a second key, and id 20 stores
 * the negated flag.
 */
package app.prefs;

import app.prefs2.PrefKeys;
import kotlin.Unit;

/**
 * Function2 takes the preferences object and a Continuation as plain Objects. Callers get no
 * compile-time check that the first argument is a MutablePreferences; a wrong type only shows up
 * as a ClassCastException inside invokeSuspend.
 */
public final class PreferenceWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by o, on the copy it returns. r casts it to androidx.datastore.preferences.core.MutablePreferences, so if it is still null the cast
     * passes and the call to d throws NullPointerException.
     */
    public Object prefs;
    /**
     * Picks the key written by invokeSuspend. Ids 0 to 28 each have their own branch, and every
     * other value falls to the default branch. The number is the only link between a caller and
     * its key, so renumbering a branch changes what existing callers write.
     */
    public final int classId;
    /**
     * The value stored. It is fixed at construction and carried into every copy that create makes;
     * id 20 writes its negation instead.
     */
    public final boolean enabled;

    /**
     * Arity 2 is fixed in the super call: the block takes the preferences object plus the
     * completion.
     */
    public PreferenceWriter(boolean enabled, kotlin.coroutines.Continuation completion, int classId) {
        super(2, completion);
        this.classId = classId;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        // Every branch, default included, runs the same create-then-invokeSuspend steps; the id
        // only changes behavior inside create and invokeSuspend. The cast to PreferenceWriter
        // holds because create returns that type in each branch.
        switch (this.classId) {
            case 0:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 3:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 4:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 5:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 6:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 7:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 8:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 9:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 10:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 11:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 12:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 13:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 14:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 15:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 16:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 17:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 18:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 19:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 20:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 21:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 22:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 23:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 24:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 25:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 26:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 27:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 28:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((PreferenceWriter) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.classId) {
            // Each numbered branch passes its own literal, so the copy keeps the receiver's id;
            // only the default branch changes it.
            case 0: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 0);
                writer.prefs = value;
                return writer;
            }
            case 1: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 1);
                writer.prefs = value;
                return writer;
            }
            case 2: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 2);
                writer.prefs = value;
                return writer;
            }
            case 3: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 3);
                writer.prefs = value;
                return writer;
            }
            case 4: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 4);
                writer.prefs = value;
                return writer;
            }
            case 5: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 5);
                writer.prefs = value;
                return writer;
            }
            case 6: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 6);
                writer.prefs = value;
                return writer;
            }
            case 7: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 7);
                writer.prefs = value;
                return writer;
            }
            case 8: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 8);
                writer.prefs = value;
                return writer;
            }
            case 9: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 9);
                writer.prefs = value;
                return writer;
            }
            case 10: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 10);
                writer.prefs = value;
                return writer;
            }
            case 11: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 11);
                writer.prefs = value;
                return writer;
            }
            case 12: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 12);
                writer.prefs = value;
                return writer;
            }
            case 13: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 13);
                writer.prefs = value;
                return writer;
            }
            case 14: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 14);
                writer.prefs = value;
                return writer;
            }
            case 15: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 15);
                writer.prefs = value;
                return writer;
            }
            case 16: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 16);
                writer.prefs = value;
                return writer;
            }
            case 17: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 17);
                writer.prefs = value;
                return writer;
            }
            case 18: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 18);
                writer.prefs = value;
                return writer;
            }
            case 19: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 19);
                writer.prefs = value;
                return writer;
            }
            case 20: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 20);
                writer.prefs = value;
                return writer;
            }
            case 21: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 21);
                writer.prefs = value;
                return writer;
            }
            case 22: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 22);
                writer.prefs = value;
                return writer;
            }
            case 23: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 23);
                writer.prefs = value;
                return writer;
            }
            case 24: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 24);
                writer.prefs = value;
                return writer;
            }
            case 25: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 25);
                writer.prefs = value;
                return writer;
            }
            case 26: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 26);
                writer.prefs = value;
                return writer;
            }
            case 27: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 27);
                writer.prefs = value;
                return writer;
            }
            case 28: {
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 28);
                writer.prefs = value;
                return writer;
            }
            default: {
                // An out-of-range id is rewritten to 29 here. invokeSuspend also sends 29 to its
                // default branch, so id 42, for example, writes FeatureKeys.animodOn just as 29
                // would.
                PreferenceWriter writer = new PreferenceWriter(this.enabled, continuation, 29);
                writer.prefs = value;
                return writer;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Both fields are read once into locals. Neither changes after construction, so each
        // branch sees the values that create copied.
        int classId = this.classId;
        boolean enabled = this.enabled;
        switch (classId) {
            case 0: {
                // The cast runs before throwOnFailure, so a wrong prefs type fails first even when
                // result is a failure.
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                // Rethrows if result carries a failure, before any key is touched. With the Unit
                // passed by invoke it returns normally.
                kotlin.ResultKt.throwOnFailure(result);
                // set boxes enabled to Boolean and changes only this entry; other entries in the
                // MutablePreferences stay as they were. Example: enabled true with id 0 sets
                // fcLwstHzKey to true.
                prefs.set(ProfileSettingsManager.fcLwstHzKey, enabled);
                // Every branch ends in this same way or throws, so invokeSuspend's result is Unit
                // whenever it returns.
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                // Id 1 sets fcLwstHzIocKey, a separate entry from id 0's fcLwstHzKey; writing one
                // never changes the other.
                prefs.set(ProfileSettingsManager.fcLwstHzIocKey, enabled);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                // Id 2 is the only id that writes a DarkModeManager key.
                prefs.set(DarkModeManager.masterSwitchKey, enabled);
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                // Ids 3 and 4 write two different keys, PowerSaveSettings.autoPsmIoc and
                // PrefKeys.AUTO_PSM, each on its own. Keeping them in step takes two writers.
                prefs.set(PowerSaveSettings.autoPsmIoc, enabled);
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                prefs.set(PrefKeys.AUTO_PSM, enabled);
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                // Id 5 is the only id that sets psmOffOnStart; id 19 writes
                // PowerSaveSettings.qdzPsm instead.
                prefs.set(PowerSaveSettings.psmOffOnStart, enabled);
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                // Ids 6 and 7 set asoIocKey and asoKey of AsoSettingsRepository separately.
                prefs.set(AsoSettingsRepository.asoIocKey, enabled);
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                prefs.set(AsoSettingsRepository.asoKey, enabled);
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                // Ids 8, 9 and 10 touch three different keys from two holders: PrefKeys.DIS_SYN,
                // SyncKeys.resSynKey and SyncKeys.asyncIocKey.
                prefs.set(PrefKeys.DIS_SYN, enabled);
                return Unit.INSTANCE;
            }
            case 9: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                prefs.set(SyncKeys.resSynKey, enabled);
                return Unit.INSTANCE;
            }
            case 10: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                androidx.datastore.preferences.core.Preferences.Key key = SyncKeys.asyncIocKey;
                prefs.set(SyncKeys.asyncIocKey, enabled);
                return Unit.INSTANCE;
            }
            case 11: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                androidx.datastore.preferences.core.Preferences.Key key = HzSettingKeys.disabledKey;
                // Id 11 writes HzSettingKeys.battOkKey; id 17 writes HzSettingKeys.prevHiKey from
                // the same holder.
                prefs.set(HzSettingKeys.battOkKey, enabled);
                return Unit.INSTANCE;
            }
            case 12: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                // Ids 12 and 13 write two separate entries, SettingsController.keepRrmKey and
                // PrefKeys.KEEP_RRM_RP.
                prefs.set(SettingsController.keepRrmKey, enabled);
                return Unit.INSTANCE;
            }
            case 13: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                prefs.set(PrefKeys.KEEP_RRM_RP, enabled);
                // Only true also writes KEEP_RRM_BADGE = false; false leaves that entry untouched.
                // Example: enabled true gives KEEP_RRM_RP true and KEEP_RRM_BADGE false, while
                // enabled false changes KEEP_RRM_RP alone.
                if (enabled) {
                    prefs.set(PrefKeys.KEEP_RRM_BADGE, Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                // Ids 14 to 16 each set one PrefKeys entry: LIMIT_TP, PER_APP_F and PER_APP.
                prefs.set(PrefKeys.LIMIT_TP, enabled);
                return Unit.INSTANCE;
            }
            case 15: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                prefs.set(PrefKeys.PER_APP_F, enabled);
                return Unit.INSTANCE;
            }
            case 16: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                prefs.set(PrefKeys.PER_APP, enabled);
                return Unit.INSTANCE;
            }
            case 17: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                androidx.datastore.preferences.core.Preferences.Key key = HzSettingKeys.disabledKey;
                prefs.set(HzSettingKeys.prevHiKey, enabled);
                return Unit.INSTANCE;
            }
            case 18: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                androidx.datastore.preferences.core.Preferences.Key key = BackgroundSyncManager.qdzKey;
                // Id 18 sets BackgroundSyncManager.qdzKey, a different entry from id 19's
                // PowerSaveSettings.qdzPsm.
                prefs.set(BackgroundSyncManager.qdzKey, enabled);
                return Unit.INSTANCE;
            }
            case 19: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                androidx.datastore.preferences.core.Preferences.Key key = PowerSaveSettings.psmOffOnStart;
                prefs.set(PowerSaveSettings.qdzPsm, enabled);
                return Unit.INSTANCE;
            }
            case 20: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                androidx.datastore.preferences.core.Preferences.Key key = QdzKeys.mwiKey;
                // Id 20 inverts: enabled true stores false in QdzKeys.showPsmKey, and enabled
                // false stores true. It is the only branch that stores the negation.
                prefs.set(QdzKeys.showPsmKey, !enabled);
                return Unit.INSTANCE;
            }
            case 21: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                // Id 21 sets PrefKeys.HZ_ON and id 22 sets ServiceKeys.kisKey; neither touches any
                // other key.
                prefs.set(PrefKeys.HZ_ON, enabled);
                return Unit.INSTANCE;
            }
            case 22: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                androidx.datastore.preferences.core.Preferences.Key key = ServiceKeys.kisKey;
                prefs.set(ServiceKeys.kisKey, enabled);
                return Unit.INSTANCE;
            }
            case 23: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                // Id 23 uses a key declared on PerAppProfileRepo, the type whose loadAppIcons
                // ObserveContinuation re-enters.
                prefs.set(PerAppProfileRepo.APPLY_PERAPP_LBS_KEY, enabled);
                return Unit.INSTANCE;
            }
            // Ids 24 to 28 each pass one MiraFenKeys key. Changing miraFenOn here leaves passThru,
            // miraFenPostMax, miraFenNotif and miraFenReenable untouched.
            case 24: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                prefs.set(MiraFenKeys.passThru, enabled);
                return Unit.INSTANCE;
            }
            case 25: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                prefs.set(MiraFenKeys.miraFenPostMax, enabled);
                return Unit.INSTANCE;
            }
            case 26: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                prefs.set(MiraFenKeys.miraFenOn, enabled);
                return Unit.INSTANCE;
            }
            case 27: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                prefs.set(MiraFenKeys.miraFenNotif, enabled);
                return Unit.INSTANCE;
            }
            case 28: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                prefs.set(MiraFenKeys.miraFenReenable, enabled);
                return Unit.INSTANCE;
            }
            default: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
                kotlin.ResultKt.throwOnFailure(result);
                androidx.datastore.preferences.core.Preferences.Key key = FeatureKeys.animodOn;
                // Reached by id 29 and by any other value outside 0 to 28, negative ids included;
                // all of them set FeatureKeys.animodOn.
                prefs.set(FeatureKeys.animodOn, enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
