/*
 * One suspend-lambda class serves four flow collectors of MirafenManager, chosen by kind. create
 * makes a fresh instance with the same owner and kind that holds the emitted value, invoke builds
 * that instance and runs invokeSuspend directly, and invokeSuspend stores the value in the manager
 * and re-applies the refresh rate, the active state or both. No branch suspends, so each emission
 * is fully handled before invoke returns.
 */
package app.battery;

import app.battery2.DeviceFlags;
import app.battery2.RefreshRateModes;
import app.prefs.HzControlPrefs;
import app.prefs.SmoothnessPrefs;

import java.util.Objects;

import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;

public final class MirafenCollectorSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The emitted item for this instance, set by create; its type depends on kind.
     */
    public Object value;
    /**
     * Kind 0 takes SmoothnessPrefs, 1 takes HzControlPrefs, 2 takes a Triple and 3 takes
     * RefreshRateModes.
     */
    public final int kind;
    public final MirafenManager owner;

    public MirafenCollectorSuspend(MirafenManager mirafenManager, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = mirafenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                SmoothnessPrefs smoothnessPrefs = (SmoothnessPrefs) this.value;
                // throwOnFailure rethrows when the resume value is a failed Result, before any
                // manager state changes.
                kotlin.ResultKt.throwOnFailure(obj);
                MirafenManager mirafenManager = this.owner;
                // Stored first because applyActiveState reads activeState from the manager rather
                // than taking it as an argument.
                mirafenManager.activeState = smoothnessPrefs;
                mirafenManager.applyActiveState();
                return Boolean.TRUE;
            }
            case 1: {
                HzControlPrefs hzControlPrefs = (HzControlPrefs) this.value;
                kotlin.ResultKt.throwOnFailure(obj);
                MirafenManager mirafenManager2 = this.owner;
                // Stored before applying so the power save callback and the battery broadcasts,
                // which read currentProfile, use the latest profile.
                mirafenManager2.currentProfile = hzControlPrefs;
                mirafenManager2.applyRefreshRate(hzControlPrefs);
                return Boolean.TRUE;
            }
            case 2: {
                kotlin.Triple triple = (kotlin.Triple) this.value;
                kotlin.ResultKt.throwOnFailure(obj);
                HzControlPrefs hzControlPrefs2 = (HzControlPrefs) triple.getFirst();
                SmoothnessPrefs smoothnessPrefs2 = (SmoothnessPrefs) triple.getSecond();
                // The Triple carries the profile, the smoothness prefs and the power save flag, in
                // that order.
                boolean booleanValue = (Boolean) triple.getThird();
                MirafenManager mirafenManager3 = this.owner;
                // The rate is recomputed only when the profile differs by equals or the power save
                // flag flipped; an emission that changes only the smoothness prefs skips it but
                // still re-applies the active state below.
                if (!Objects.equals(mirafenManager3.currentProfile, hzControlPrefs2) || mirafenManager3.lastPowerSave != booleanValue) {
                    mirafenManager3.currentProfile = hzControlPrefs2;
                    mirafenManager3.lastPowerSave = booleanValue;
                    mirafenManager3.applyRefreshRate(hzControlPrefs2);
                }
                mirafenManager3.activeState = smoothnessPrefs2;
                mirafenManager3.applyActiveState();
                return Unit.INSTANCE;
            }
            default: {
                MirafenManager mirafenManager4 = this.owner;
                RefreshRateController refreshRateController = mirafenManager4.modeManager;
                RefreshRateModes refreshRateModes = (RefreshRateModes) this.value;
                kotlin.ResultKt.throwOnFailure(obj);
                int intValue;
                // A folded device uses the cover-screen mode, otherwise the main-screen mode.
                if ((Boolean) ((StateFlow) FoldStateMonitor.foldedStateFlow).getValue()) {
                    intValue = refreshRateModes.coverScreen;
                } else {
                    intValue = refreshRateModes.mainScreen;
                }
                // Mode 0 with battery saver active and keepEnabled restores the stored rate; mode
                // 1 on a device without the high refresh flag sets rate 2 unless the profile is
                // inverted; mode 2 sets rate 1 when the profile has lockAxis. Any other mode
                // changes nothing here.
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue == 2) {
                            HzControlPrefs profile = mirafenManager4.currentProfile;
                            if (profile != null && profile.lockAxis) {
                                refreshRateController.setRefreshRate(1, true);
                            }
                        }
                    } else if (!DeviceFlags.hasHighRefreshRate) {
                        HzControlPrefs profile = mirafenManager4.currentProfile;
                        if (profile == null || !profile.inverted) {
                            refreshRateController.setRefreshRate(2, false);
                        }
                    }
                } else if (mirafenManager4.batterySaver.isActive()) {
                    SmoothnessPrefs state = mirafenManager4.activeState;
                    if (state != null && state.keepEnabled) {
                        refreshRateController.applyStoredRate(null, false);
                    }
                }
                // Whatever the mode, a known profile is re-applied afterwards so the published
                // range follows the new mode.
                HzControlPrefs hzControlPrefs3 = mirafenManager4.currentProfile;
                if (hzControlPrefs3 == null) {
                    return Unit.INSTANCE;
                }
                mirafenManager4.applyRefreshRate(hzControlPrefs3);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 return TRUE whatever invokeSuspend produced; kinds 2 and 3 pass its result
        // through.
        switch (this.kind) {
            case 0:
                ((MirafenCollectorSuspend) create((SmoothnessPrefs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Boolean.TRUE;
            case 1:
                ((MirafenCollectorSuspend) create((HzControlPrefs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Boolean.TRUE;
            case 2:
                return ((MirafenCollectorSuspend) create((kotlin.Triple) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                RefreshRateModes refreshRateModes = (RefreshRateModes) obj;
                return ((MirafenCollectorSuspend) create(refreshRateModes, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Any kind other than 0, 1 or 2 produces a new instance of kind 3.
        switch (this.kind) {
            case 0:
                MirafenCollectorSuspend mirafenCollectorSuspend = new MirafenCollectorSuspend(this.owner, continuation, 0);
                mirafenCollectorSuspend.value = obj;
                return mirafenCollectorSuspend;
            case 1:
                MirafenCollectorSuspend mirafenCollectorSuspend2 = new MirafenCollectorSuspend(this.owner, continuation, 1);
                mirafenCollectorSuspend2.value = obj;
                return mirafenCollectorSuspend2;
            case 2:
                MirafenCollectorSuspend mirafenCollectorSuspend3 = new MirafenCollectorSuspend(this.owner, continuation, 2);
                mirafenCollectorSuspend3.value = obj;
                return mirafenCollectorSuspend3;
            default:
                MirafenCollectorSuspend mirafenCollectorSuspend4 = new MirafenCollectorSuspend(this.owner, continuation, 3);
                mirafenCollectorSuspend4.value = obj;
                return mirafenCollectorSuspend4;
        }
    }
}
