package data;

import app.prefs.AsoSettingsRepository;
import app.prefs.BackgroundSyncManager;
import app.prefs.Helpers;
import app.prefs.HzOverlayKeys;
import app.prefs.PowerSaveSettings;
import app.prefs.MiraFenKeys;
import app.prefs.ProfileKeys;
import app.prefs.QdzKeys;
import app.prefs.ServiceKeys;
import app.prefs.ShortcutsRepo;
import app.prefs.SyncKeys;
import app.prefs.UpdateData;

import app.prefs2.PrefKeys;

import app.tasks.CoroutineUtils;

import kotlin.Unit;

import params.ParamKeys;

/**
 * One class serves sixteen small suspending blocks chosen by variant; every call binds its
 * argument to a fresh copy, never to this instance.
 */
public final class PreferencesMigration extends he.j_2 implements pe.c_2 {
    public Object argument;
    public final int variant;

    public PreferencesMigration(int arity, fe.d_2 completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object j(Object value, Object completion) {
        switch (this.variant) {
            case 0: {
                ReadResult readResult = (ReadResult) value;
                // Copies via o and runs the copy at once, leaving this instance's argument
                // untouched.
                return ((PreferencesMigration) o((fe.d_2) completion, readResult)).r(Unit.INSTANCE);
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13: {
                m1.b_2 prefs = (m1.b_2) value;
                return ((PreferencesMigration) o((fe.d_2) completion, prefs)).r(Unit.INSTANCE);
            }
            case 14: {
                nh.q0_2 command = (nh.q0_2) value;
                return ((PreferencesMigration) o((fe.d_2) completion, command)).r(Unit.INSTANCE);
            }
            default: {
                UpdateData data = (UpdateData) value;
                return ((PreferencesMigration) o((fe.d_2) completion, data)).r(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final fe.d_2 o(fe.d_2 completion, Object value) {
        PreferencesMigration created;
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                created = new PreferencesMigration(2, completion, this.variant);
                break;
            default:
                // Any variant above 14 collapses to 15, which r handles in its default branch.
                created = new PreferencesMigration(2, completion, 15);
                break;
        }
        // The argument lives only on the copy, so concurrent calls cannot overwrite each other's
        // value.
        created.argument = value;
        return created;
    }

    @Override
    public final Object r(Object result) {
        switch (this.variant) {
            case 0:
                // Every branch rethrows a failed result first, so no preference edit happens after
                // a failure.
                CoroutineUtils.throwOnFailure(result);
                // True for every read result except a FinalReadFailure.
                return !(((ReadResult) this.argument) instanceof FinalReadFailure);
            case 1: {
                m1.b_2 prefs = (m1.b_2) this.argument;
                CoroutineUtils.throwOnFailure(result);
                // Turns the main switch and all three service flags off together in one edit.
                m1.e_2 mainSwitch = PrefKeys.MAIN_SWITCH;
                Boolean off = Boolean.FALSE;
                prefs.d(mainSwitch, off);
                prefs.d(ServiceKeys.STARTED, off);
                prefs.d(ServiceKeys.SHOWN, off);
                prefs.d(ServiceKeys.ACTIVE, off);
                return Unit.INSTANCE;
            }
            case 2: {
                m1.b_2 prefs = (m1.b_2) this.argument;
                CoroutineUtils.throwOnFailure(result);
                prefs.d(ServiceKeys.ACTIVE, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                m1.b_2 prefs = (m1.b_2) this.argument;
                CoroutineUtils.throwOnFailure(result);
                // Stores an empty string rather than removing the key.
                prefs.d(SyncKeys.LAST_VALUE, "");
                return Unit.INSTANCE;
            }
            case 4: {
                m1.b_2 prefs = (m1.b_2) this.argument;
                CoroutineUtils.throwOnFailure(result);
                // The saver switch and the power-save flag are both turned off.
                m1.e_2 saverSwitch = PrefKeys.SAVER_SWITCH;
                Boolean off = Boolean.FALSE;
                prefs.d(saverSwitch, off);
                prefs.d(PowerSaveSettings.ENABLED, off);
                return Unit.INSTANCE;
            }
            case 5: {
                m1.b_2 prefs = (m1.b_2) this.argument;
                CoroutineUtils.throwOnFailure(result);
                prefs.d(ParamKeys.ENABLED, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 6: {
                m1.b_2 prefs = (m1.b_2) this.argument;
                CoroutineUtils.throwOnFailure(result);
                prefs.d(MiraFenKeys.ENABLED, Boolean.FALSE);
                // Also resets the current profile to 0 in the same edit.
                Helpers.putInt(0, prefs, ProfileKeys.CURRENT);
                return Unit.INSTANCE;
            }
            case 7: {
                m1.b_2 prefs = (m1.b_2) this.argument;
                CoroutineUtils.throwOnFailure(result);
                prefs.d(ProfileKeys.ENABLED, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 8: {
                m1.b_2 prefs = (m1.b_2) this.argument;
                CoroutineUtils.throwOnFailure(result);
                prefs.d(QdzKeys.ENABLED, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 9: {
                m1.b_2 prefs = (m1.b_2) this.argument;
                CoroutineUtils.throwOnFailure(result);
                prefs.d(HzOverlayKeys.ENABLED, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 10: {
                m1.b_2 prefs = (m1.b_2) this.argument;
                CoroutineUtils.throwOnFailure(result);
                prefs.d(BackgroundSyncManager.ENABLED, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 11: {
                m1.b_2 prefs = (m1.b_2) this.argument;
                CoroutineUtils.throwOnFailure(result);
                prefs.d(AsoSettingsRepository.ENABLED, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 12: {
                m1.b_2 prefs = (m1.b_2) this.argument;
                CoroutineUtils.throwOnFailure(result);
                // Flips the stored flag; an unset value counts as false.
                m1.e_2 key = AsoSettingsRepository.ACTIVE;
                prefs.d(key, !qe.j_2.b(prefs.c(key), Boolean.TRUE));
                return Unit.INSTANCE;
            }
            case 13: {
                m1.b_2 prefs = (m1.b_2) this.argument;
                CoroutineUtils.throwOnFailure(result);
                prefs.d(ShortcutsRepo.ENABLED, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 14:
                CoroutineUtils.throwOnFailure(result);
                // True for every command except START.
                return (nh.q0_2) this.argument != nh.q0_2.START;
            default: {
                UpdateData data = (UpdateData) this.argument;
                CoroutineUtils.throwOnFailure(result);
                // Returns the enabled flag of the update data unchanged.
                return data.enabled;
            }
        }
    }
}
