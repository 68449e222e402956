/*
 * Turns a preferences snapshot, or a tile list, plus one boolean into a value object or a filtered
 * result, choosing among seven transforms by kind. invoke builds a fresh instance with the same
 * kind and owner, stores its arguments in prefs and enabled, and runs invokeSuspend, which has no
 * suspension points and returns the result directly. Kinds 0 to 4 read keys from a
 * MutablePreferences and build AutoPsmPrefs, TogglePrefs, ControllerPrefs, SyncPrefs or
 * RefreshRatePrefs, gating most fields on the owner's GmhApp isPro check. Kinds 5 and 6 remove a
 * fixed list of tile ids when the flag is false, and kind 6 also caps the result at the owner's
 * maxTiles.
 */
package app.prefs;

import android.content.Context;

import app.battery2.DeviceFlags;
import sync.AutoSyncBinding;
import app.prefs2.PrefKeys;
import app.shortcuts.TileInfo;
import com.brabetra.gmh.application.GmhApp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public final class HzInputState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Holds the non-boolean argument: a MutablePreferences for kinds 0 to 4, a List of TileInfo
     * for kind 5 and a Collection of String ids for kind 6.
     */
    public Object prefs;
    /**
     * The Boolean argument; kinds 0 to 4 fold it into the gated fields, and kinds 5 and 6 filter
     * the tiles only when it is false.
     */
    public boolean enabled;
    /**
     * Chooses the transform; invoke copies it into the new instance so invokeSuspend takes the
     * matching branch, and any kind other than 0 to 5 runs the last branch.
     */
    public final int kind;
    /**
     * The object whose context and maxTiles are read; its expected type depends on kind, from
     * PowerSaveSettings for kind 0 to TileSettings for kinds 5 and 6, and a mismatch fails at the
     * cast in invoke.
     */
    public final Object owner;

    /**
     * The 3 given to SuspendLambda is the arity of invoke, which counts the continuation as its
     * third argument.
     */
    public HzInputState(int kind, kotlin.coroutines.Continuation continuation, Object owner) {
        super(3, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        switch (kind) {
            case 0:
                {
                    androidx.datastore.preferences.core.MutablePreferences p = (androidx.datastore.preferences.core.MutablePreferences) first;
                    boolean b = (Boolean) second;
                    kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
                    HzInputState hzInputState = new HzInputState(0, cont, (PowerSaveSettings) owner);
                    hzInputState.prefs = p;
                    hzInputState.enabled = b;
                    Unit unit = Unit.INSTANCE;
                    return hzInputState.invokeSuspend(unit);
                }
            case 1:
                {
                    androidx.datastore.preferences.core.MutablePreferences p = (androidx.datastore.preferences.core.MutablePreferences) first;
                    boolean b = (Boolean) second;
                    kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
                    HzInputState hzInputState = new HzInputState(1, cont, (ToggleSettings) owner);
                    hzInputState.prefs = p;
                    hzInputState.enabled = b;
                    return hzInputState.invokeSuspend(Unit.INSTANCE);
                }
            case 2:
                {
                    androidx.datastore.preferences.core.MutablePreferences p = (androidx.datastore.preferences.core.MutablePreferences) first;
                    boolean b = (Boolean) second;
                    kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
                    HzInputState hzInputState = new HzInputState(2, cont, (SettingsController) owner);
                    hzInputState.prefs = p;
                    hzInputState.enabled = b;
                    return hzInputState.invokeSuspend(Unit.INSTANCE);
                }
            case 3:
                {
                    // Kind 3 takes its arguments in the opposite order, Boolean first and
                    // preferences second, so a caller passing them the other way round gets a
                    // ClassCastException here.
                    boolean b = (Boolean) first;
                    androidx.datastore.preferences.core.MutablePreferences p = (androidx.datastore.preferences.core.MutablePreferences) second;
                    kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
                    HzInputState hzInputState = new HzInputState(3, cont, (BackgroundSyncManager) owner);
                    hzInputState.enabled = b;
                    hzInputState.prefs = p;
                    return hzInputState.invokeSuspend(Unit.INSTANCE);
                }
            case 4:
                {
                    androidx.datastore.preferences.core.MutablePreferences p = (androidx.datastore.preferences.core.MutablePreferences) first;
                    boolean b = (Boolean) second;
                    kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
                    HzInputState hzInputState = new HzInputState(4, cont, (AutoSyncBinding) owner);
                    hzInputState.prefs = p;
                    hzInputState.enabled = b;
                    return hzInputState.invokeSuspend(Unit.INSTANCE);
                }
            case 5:
                {
                    List list = (List) first;
                    boolean b = (Boolean) second;
                    kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
                    HzInputState hzInputState = new HzInputState(5, cont, (TileSettings) owner);
                    hzInputState.prefs = list;
                    hzInputState.enabled = b;
                    return hzInputState.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    Collection collection = (Collection) first;
                    boolean b = (Boolean) second;
                    kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
                    HzInputState hzInputState = new HzInputState(6, cont, (TileSettings) owner);
                    hzInputState.prefs = collection;
                    hzInputState.enabled = b;
                    return hzInputState.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (kind) {
            case 0:
                {
                    androidx.datastore.preferences.core.MutablePreferences mutablePrefs = (androidx.datastore.preferences.core.MutablePreferences) prefs;
                    boolean z = enabled;
                    // Rethrows when resumed with a failure result; invoke passes Unit in every
                    // branch, so a call made through invoke continues normally.
                    kotlin.ResultKt.throwOnFailure($result);
                    // The owner's context is cast to GmhApp, so an owner built with any other
                    // Context type throws here.
                    boolean isPro = ((GmhApp) ((PowerSaveSettings) owner).context).isPro();
                    // A key tested with areEqual against TRUE counts an unset value as off;
                    // autoPsm needs pro, AUTO_PSM stored as true and the flag, so pro with
                    // AUTO_PSM unset gives false.
                    boolean autoPsm = isPro && kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(PrefKeys.AUTO_PSM), Boolean.TRUE) && z;
                    // The second field also needs qdzKey true, but it tests qdzPsm with !areEqual
                    // against FALSE, so unset counts as on: pro, qdzKey true, qdzPsm unset and
                    // flag true give true, while a stored false gives false. The last three fields
                    // ignore both pro and the flag.
                    return new AutoPsmPrefs(
                            isPro,
                            isPro && kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(BackgroundSyncManager.qdzKey), Boolean.TRUE) && !kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(PowerSaveSettings.qdzPsm), Boolean.FALSE) && z,
                            autoPsm,
                            kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(PowerSaveSettings.autoPsmIoc), Boolean.TRUE),
                            kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(PowerSaveSettings.psmOffOnStart), Boolean.TRUE),
                            kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(PowerSaveSettings.gpsModeActive), Boolean.TRUE)
                    );
                }
            case 1:
                {
                    androidx.datastore.preferences.core.MutablePreferences mutablePrefs = (androidx.datastore.preferences.core.MutablePreferences) prefs;
                    boolean z = enabled;
                    kotlin.ResultKt.throwOnFailure($result);
                    boolean isPro = ((GmhApp) ((ToggleSettings) owner).context).isPro();
                    // Only the second field depends on pro and the flag; the two ToggleKeys fields
                    // are the stored values, false when unset.
                    return new TogglePrefs(
                            isPro,
                            isPro && kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(PrefKeys.TOGGLE_FEATURE), Boolean.TRUE) && z,
                            kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(ToggleKeys.primaryKey), Boolean.TRUE),
                            kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(ToggleKeys.secondaryKey), Boolean.TRUE)
                    );
                }
            case 2:
                {
                    androidx.datastore.preferences.core.MutablePreferences mutablePrefs = (androidx.datastore.preferences.core.MutablePreferences) prefs;
                    boolean z = enabled;
                    kotlin.ResultKt.throwOnFailure($result);
                    // Unless the app is pro and the flag is true, all three fields are false,
                    // whatever is stored and whatever the device default is.
                    Boolean autoValue;
                    // A missing CONTROLLER_AUTO value falls back to the device default
                    return ((GmhApp) ((SettingsController) owner).context).isPro() && z
                            ? new ControllerPrefs(
                                    kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(SettingsController.keepRrmKey), Boolean.TRUE),
                                    kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(PrefKeys.CONTROLLER_ON), Boolean.TRUE),
                                    (autoValue = (Boolean) mutablePrefs.get(PrefKeys.CONTROLLER_AUTO)) != null
                                            ? autoValue.booleanValue() : DeviceFlags.controllerAutoDefault)
                            : new ControllerPrefs(false, false, false);
                }
            case 3:
                {
                    boolean z = enabled;
                    androidx.datastore.preferences.core.MutablePreferences mutablePrefs = (androidx.datastore.preferences.core.MutablePreferences) prefs;
                    kotlin.ResultKt.throwOnFailure($result);
                    BackgroundSyncManager manager = (BackgroundSyncManager) owner;
                    boolean isPro = ((GmhApp) manager.context).isPro();
                    boolean qdzOn = isPro && kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(BackgroundSyncManager.qdzKey), Boolean.TRUE);
                    Integer interval = (Integer) mutablePrefs.get(SyncKeys.intervalKey);
                    // An unset interval becomes 0.
                    int intervalValue = interval != null ? interval.intValue() : 0;
                    // active needs the flag and is turned off only by a stored false; an unset
                    // activeKey counts as on.
                    boolean active = z && !kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(SyncKeys.activeKey), Boolean.FALSE);
                    boolean strict = kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(SyncKeys.strictKey), Boolean.TRUE);
                    boolean qdzPsm = !kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(PowerSaveSettings.qdzPsm), Boolean.FALSE);
                    // Unlike kinds 0 to 2, the raw flag is passed on as its own first field rather
                    // than only folded into other fields.
                    return new SyncPrefs(z, isPro, qdzOn, intervalValue, active, strict, qdzPsm);
                }
            case 4:
                {
                    androidx.datastore.preferences.core.MutablePreferences mutablePrefs = (androidx.datastore.preferences.core.MutablePreferences) prefs;
                    boolean z = enabled;
                    kotlin.ResultKt.throwOnFailure($result);
                    boolean isPro = ((GmhApp) (Context) ((AutoSyncBinding) owner).context).isPro();
                    Object override = mutablePrefs.get(IndicatorKeys.modeOverrideKey);
                    boolean useStoredMode;
                    // The stored mode is used when the override key is true or the device is not
                    // statusOnly; on a statusOnly device without the override the mode is forced
                    // to STATUS, for example override unset gives STATUS with useStoredMode false.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(override, Boolean.TRUE) && DeviceFlags.statusOnly) {
                        useStoredMode = false;
                    } else {
                        useStoredMode = true;
                    }
                    DisplayMode mode;
                    if (useStoredMode) {
                        Number stored = (Integer) mutablePrefs.get(IndicatorKeys.modeKey);
                        if (stored != null) {
                            int intValue = stored.intValue();
                            // When byValue.get returns null for the stored int, the mode falls
                            // back to BOTH, the same as for an unset key.
                            mode = (DisplayMode) DisplayMode.byValue.get(intValue);
                            if (mode == null) {
                                mode = DisplayMode.BOTH;
                            }
                        } else {
                            mode = DisplayMode.BOTH;
                        }
                    } else {
                        mode = DisplayMode.STATUS;
                    }
                    // useStoredMode is passed with the mode, so a forced STATUS carries false
                    // beside it; the second field needs pro, INDICATOR stored as true and the
                    // flag.
                    return new RefreshRatePrefs(isPro,
                            isPro && kotlin.jvm.internal.Intrinsics.areEqual(mutablePrefs.get(PrefKeys.INDICATOR), Boolean.TRUE) && z,
                            mode, useStoredMode);
                }
            case 5:
                {
                    Iterable tiles = (List) prefs;
                    boolean z = enabled;
                    kotlin.ResultKt.throwOnFailure($result);
                    // Without the flag these tiles are left out
                    if (!z) {
                        List restrictedIds = m6.e_2.J(new String[]{"rrm_adaptive", "rrm_high", "rrm_standard", "per_app_on",
                                "per_app_off", "kms_on", "kms_off"});
                        ArrayList filtered = new ArrayList<>();
                        // The labelled continue skips a tile as soon as its id matches any
                        // restricted id, and the rest keep their order; ids a, kms_on, b become a,
                        // b. When the flag is true the same list object is returned unchanged.
                        outer: for (Object item : tiles) {
                            TileInfo tile = (TileInfo) item;
                            if (!restrictedIds.isEmpty()) {
                                Iterator iterator = restrictedIds.iterator();
                                while (iterator.hasNext()) {
                                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) iterator.next(), tile.id)) {
                                        continue outer;
                                    }
                                }
                            }
                            filtered.add(item);
                        }
                        tiles = filtered;
                    }
                    return tiles;
                }
            default:
                {
                    // Reached for kind 6; maxTiles is a Lazy whose Number value is the cap on how
                    // many ids are returned.
                    Object maxTiles = ((TileSettings) owner).maxTiles;
                    Collection ids = (Collection) prefs;
                    boolean z = enabled;
                    kotlin.ResultKt.throwOnFailure($result);
                    Set set;
                    // With the flag on, the first maxTiles ids are kept in order; with it off,
                    // restricted ids are removed before the cap so they use up no slots. With a
                    // cap of 2 and ids kms_on, x, y, the flag on gives kms_on and x, and the flag
                    // off gives x and y.
                    if (z) {
                        set = kotlin.collections.CollectionsKt.toSet(kotlin.collections.CollectionsKt.take(ids, ((Number) ((kotlin.Lazy) maxTiles).getValue()).intValue()));
                    } else {
                        List restrictedIds = m6.e_2.J(new String[]{"rrm_adaptive", "rrm_high", "rrm_standard", "per_app_on",
                                "per_app_off", "kms_on", "kms_off"});
                        ArrayList filtered = new ArrayList<>();
                        Iterator iterator = ids.iterator();
                        outer: while (iterator.hasNext()) {
                            Object item = iterator.next();
                            String id = (String) item;
                            if (!restrictedIds.isEmpty()) {
                                Iterator restrictedIterator = restrictedIds.iterator();
                                while (restrictedIterator.hasNext()) {
                                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) restrictedIterator.next(), id)) {
                                        continue outer;
                                    }
                                }
                            }
                            filtered.add(item);
                        }
                        // toSet runs after take, so duplicate ids among the first maxTiles shrink
                        // the set below the cap instead of letting later ids in.
                        set = kotlin.collections.CollectionsKt.toSet(kotlin.collections.CollectionsKt.take(filtered, ((Number) ((kotlin.Lazy) maxTiles).getValue()).intValue()));
                    }
                    return set;
                }
        }
    }
}
