package app.prefs;

import android.content.Context;

import app.battery2.DeviceFlags;
import app.binding.AutoSyncBinding;
import app.prefs2.PrefKeys;
import app.tiles.TileInfo;
import com.brabetra.gmh.application.GmhApp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * One class serves seven combine steps chosen by kind 0 to 6. Each kind casts owner to a different
 * type, so the kind and the owner passed to the constructor must match.
 */
public final class HzInputState extends he.j_2 implements pe.d_2 {
    public Object prefs;
    public boolean enabled;
    public final int kind;
    public final Object owner;

    public HzInputState(int kind, fe.d_2 continuation, Object owner) {
        this.kind = kind;
        this.owner = owner;
        super(3, continuation);
    }

    @Override
    public final Object i(Object first, Object second, Object continuation) {
        switch (kind) {
            case 0:
                {
                    m1.b_2 p = (m1.b_2) first;
                    boolean b = (Boolean) second;
                    fe.d_2 cont = (fe.d_2) continuation;
                    HzInputState hzInputState = new HzInputState(0, cont, (PowerSaveSettings) owner);
                    hzInputState.prefs = p;
                    hzInputState.enabled = b;
                    Unit unit = Unit.INSTANCE;
                    return hzInputState.r(unit);
                }
            case 1:
                {
                    m1.b_2 p = (m1.b_2) first;
                    boolean b = (Boolean) second;
                    fe.d_2 cont = (fe.d_2) continuation;
                    HzInputState hzInputState = new HzInputState(1, cont, (ToggleSettings) owner);
                    hzInputState.prefs = p;
                    hzInputState.enabled = b;
                    return hzInputState.r(Unit.INSTANCE);
                }
            case 2:
                {
                    m1.b_2 p = (m1.b_2) first;
                    boolean b = (Boolean) second;
                    fe.d_2 cont = (fe.d_2) continuation;
                    HzInputState hzInputState = new HzInputState(2, cont, (SettingsController) owner);
                    hzInputState.prefs = p;
                    hzInputState.enabled = b;
                    return hzInputState.r(Unit.INSTANCE);
                }
            // Kind 3 takes the boolean first and the prefs second, unlike the other kinds.
            // Swapping these casts would throw ClassCastException.
            case 3:
                {
                    boolean b = (Boolean) first;
                    m1.b_2 p = (m1.b_2) second;
                    fe.d_2 cont = (fe.d_2) continuation;
                    HzInputState hzInputState = new HzInputState(3, cont, (BackgroundSyncManager) owner);
                    hzInputState.enabled = b;
                    hzInputState.prefs = p;
                    return hzInputState.r(Unit.INSTANCE);
                }
            case 4:
                {
                    m1.b_2 p = (m1.b_2) first;
                    boolean b = (Boolean) second;
                    fe.d_2 cont = (fe.d_2) continuation;
                    HzInputState hzInputState = new HzInputState(4, cont, (AutoSyncBinding) owner);
                    hzInputState.prefs = p;
                    hzInputState.enabled = b;
                    return hzInputState.r(Unit.INSTANCE);
                }
            case 5:
                {
                    List list = (List) first;
                    boolean b = (Boolean) second;
                    fe.d_2 cont = (fe.d_2) continuation;
                    HzInputState hzInputState = new HzInputState(5, cont, (TileSettings) owner);
                    hzInputState.prefs = list;
                    hzInputState.enabled = b;
                    return hzInputState.r(Unit.INSTANCE);
                }
            // Any kind outside 0 to 5 lands here and is rebuilt as kind 6.
            default:
                {
                    Collection collection = (Collection) first;
                    boolean b = (Boolean) second;
                    fe.d_2 cont = (fe.d_2) continuation;
                    HzInputState hzInputState = new HzInputState(6, cont, (TileSettings) owner);
                    hzInputState.prefs = collection;
                    hzInputState.enabled = b;
                    return hzInputState.r(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object r(Object $result) {
        switch (kind) {
            case 0:
                {
                    m1.b_2 mutablePrefs = (m1.b_2) prefs;
                    boolean z = enabled;
                    l5.v_2.V($result);
                    boolean isPro = ((GmhApp) ((PowerSaveSettings) owner).context).isPro();
                    // autoPsm needs pro status and the enabled flag. The last three fields below
                    // are gated by neither.
                    boolean autoPsm = isPro && qe.j_2.b(mutablePrefs.c(PrefKeys.AUTO_PSM), Boolean.TRUE) && z;
                    // The second field tests qdzPsm in negated form against FALSE, unlike the
                    // positive tests used for the other keys.
                    return new AutoPsmPrefs(
                            isPro,
                            isPro && qe.j_2.b(mutablePrefs.c(BackgroundSyncManager.qdzKey), Boolean.TRUE) && !qe.j_2.b(mutablePrefs.c(PowerSaveSettings.qdzPsm), Boolean.FALSE) && z,
                            autoPsm,
                            qe.j_2.b(mutablePrefs.c(PowerSaveSettings.autoPsmIoc), Boolean.TRUE),
                            qe.j_2.b(mutablePrefs.c(PowerSaveSettings.psmOffOnStart), Boolean.TRUE),
                            qe.j_2.b(mutablePrefs.c(PowerSaveSettings.gpsModeActive), Boolean.TRUE)
                    );
                }
            case 1:
                {
                    m1.b_2 mutablePrefs = (m1.b_2) prefs;
                    boolean z = enabled;
                    l5.v_2.V($result);
                    boolean isPro = ((GmhApp) ((ToggleSettings) owner).context).isPro();
                    // Only the feature flag is gated by pro and the enabled flag. The two
                    // ToggleKeys flags pass through as stored.
                    return new TogglePrefs(
                            isPro,
                            isPro && qe.j_2.b(mutablePrefs.c(PrefKeys.TOGGLE_FEATURE), Boolean.TRUE) && z,
                            qe.j_2.b(mutablePrefs.c(ToggleKeys.primaryKey), Boolean.TRUE),
                            qe.j_2.b(mutablePrefs.c(ToggleKeys.secondaryKey), Boolean.TRUE)
                    );
                }
            case 2:
                {
                    m1.b_2 mutablePrefs = (m1.b_2) prefs;
                    boolean z = enabled;
                    l5.v_2.V($result);
                    // Without pro status or the enabled flag, all three controller fields are
                    // false, whatever is stored.
                    Boolean autoValue;
                    // A missing CONTROLLER_AUTO value falls back to the device default
                    return ((GmhApp) ((SettingsController) owner).context).isPro() && z
                            ? new ControllerPrefs(
                                    qe.j_2.b(mutablePrefs.c(SettingsController.keepRrmKey), Boolean.TRUE),
                                    qe.j_2.b(mutablePrefs.c(PrefKeys.CONTROLLER_ON), Boolean.TRUE),
                                    (autoValue = (Boolean) mutablePrefs.c(PrefKeys.CONTROLLER_AUTO)) != null
                                            ? autoValue.booleanValue() : DeviceFlags.controllerAutoDefault)
                            : new ControllerPrefs(false, false, false);
                }
            case 3:
                {
                    boolean z = enabled;
                    m1.b_2 mutablePrefs = (m1.b_2) prefs;
                    l5.v_2.V($result);
                    BackgroundSyncManager manager = (BackgroundSyncManager) owner;
                    boolean isPro = ((GmhApp) manager.context).isPro();
                    // qdzOn is gated by pro status but not by the enabled flag.
                    boolean qdzOn = isPro && qe.j_2.b(mutablePrefs.c(BackgroundSyncManager.qdzKey), Boolean.TRUE);
                    Integer interval = (Integer) mutablePrefs.c(SyncKeys.intervalKey);
                    // An absent interval becomes 0.
                    int intervalValue = interval != null ? interval.intValue() : 0;
                    // active needs the enabled flag. activeKey is tested in negated form, like
                    // qdzPsm below.
                    boolean active = z && !qe.j_2.b(mutablePrefs.c(SyncKeys.activeKey), Boolean.FALSE);
                    boolean strict = qe.j_2.b(mutablePrefs.c(SyncKeys.strictKey), Boolean.TRUE);
                    boolean qdzPsm = !qe.j_2.b(mutablePrefs.c(PowerSaveSettings.qdzPsm), Boolean.FALSE);
                    // The raw enabled flag is passed as the first field as well as feeding active.
                    return new SyncPrefs(z, isPro, qdzOn, intervalValue, active, strict, qdzPsm);
                }
            case 4:
                {
                    m1.b_2 mutablePrefs = (m1.b_2) prefs;
                    boolean z = enabled;
                    l5.v_2.V($result);
                    boolean isPro = ((GmhApp) (Context) ((AutoSyncBinding) owner).context).isPro();
                    Object override = mutablePrefs.c(IndicatorKeys.modeOverrideKey);
                    boolean useStoredMode;
                    // The stored mode is skipped only when DeviceFlags.statusOnly is set and the
                    // override test fails. In that case the mode is forced to STATUS.
                    if (!qe.j_2.b(override, Boolean.TRUE) && DeviceFlags.statusOnly) {
                        useStoredMode = false;
                    } else {
                        useStoredMode = true;
                    }
                    DisplayMode mode;
                    if (useStoredMode) {
                        Number stored = (Integer) mutablePrefs.c(IndicatorKeys.modeKey);
                        if (stored != null) {
                            int intValue = stored.intValue();
                            // An unknown stored number, one with no entry in byValue, falls back
                            // to BOTH, the same as an absent value.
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
                    // The last field records which path chose the mode.
                    return new IndicatorPrefs(isPro,
                            isPro && qe.j_2.b(mutablePrefs.c(PrefKeys.INDICATOR), Boolean.TRUE) && z,
                            mode, useStoredMode);
                }
            case 5:
                {
                    // In this kind prefs holds the tile list, not preferences.
                    Iterable tiles = (List) prefs;
                    boolean z = enabled;
                    l5.v_2.V($result);
                    // Without the flag these tiles are left out
                    if (!z) {
                        List restrictedIds = m6.e_2.J(new String[]{"rrm_adaptive", "rrm_high", "rrm_standard", "per_app_on",
                                "per_app_off", "kms_on", "kms_off"});
                        ArrayList filtered = new ArrayList<>();
                        // The remaining tiles keep their order. A tile whose id matches a
                        // restricted id is skipped by the labelled continue.
                        outer: for (Object item : tiles) {
                            TileInfo tile = (TileInfo) item;
                            if (!restrictedIds.isEmpty()) {
                                Iterator iterator = restrictedIds.iterator();
                                while (iterator.hasNext()) {
                                    if (qe.j_2.b((String) iterator.next(), tile.id)) {
                                        continue outer;
                                    }
                                }
                            }
                            filtered.add(item);
                        }
                        tiles = filtered;
                    }
                    // With the flag set, the input list itself is returned, not a filtered copy.
                    return tiles;
                }
            default:
                {
                    // maxTiles is read on each call, so a changed limit applies from the next
                    // emission.
                    Object maxTiles = ((TileSettings) owner).maxTiles;
                    Collection ids = (Collection) prefs;
                    boolean z = enabled;
                    l5.v_2.V($result);
                    Set set;
                    // Both branches pass maxTiles and the ids through the same W0 and d1 calls.
                    // When the flag is off, the restricted ids are removed first.
                    if (z) {
                        set = ce.m_2.d1(ce.m_2.W0(((Number) ((be.f_2) maxTiles).getValue()).intValue(), ids));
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
                                    if (qe.j_2.b((String) restrictedIterator.next(), id)) {
                                        continue outer;
                                    }
                                }
                            }
                            filtered.add(item);
                        }
                        set = ce.m_2.d1(ce.m_2.W0(((Number) ((be.f_2) maxTiles).getValue()).intValue(), filtered));
                    }
                    return set;
                }
        }
    }
}
