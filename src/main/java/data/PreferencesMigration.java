/*
 * One suspend lambda class whose variant picks one of sixteen small bodies. Variant 0 tests a
 * ReadResult, variants 1 to 13 each edit MutablePreferences, 14 maps a SharingCommand to a
 * Boolean, and any other value reads UpdateData.enabled. invoke casts its first argument, has
 * create build a fresh instance that holds it, and runs that instance's invokeSuspend right away
 * with Unit. Each body first passes the result to throwOnFailure before it touches argument.
 */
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

public final class PreferencesMigration extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object argument;
    public final int variant;

    /**
     * arity goes to SuspendLambda; variant is the selector that invoke, create and invokeSuspend
     * all switch on.
     */
    public PreferencesMigration(int arity, kotlin.coroutines.Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    /** A preferences edit of [variant] (the two arguments are the preferences and the completion). */
    public PreferencesMigration(int variant) {
        // This instance has a null completion and no argument; the instance that does the work is
        // the one create builds on each invoke.
        this(2, null, variant);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The branches differ only in the cast, so an argument of the wrong type fails here with
        // ClassCastException before any body runs.
        switch (this.variant) {
            case 0: {
                ReadResult readResult = (ReadResult) value;
                // The body's return value goes straight back to the caller. For this variant it is
                // a Boolean, not Unit.
                return ((PreferencesMigration) create(readResult, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) value;
                // All thirteen preference variants share this path; which keys are written is
                // decided later, in invokeSuspend.
                return ((PreferencesMigration) create(prefs, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 14: {
                kotlinx.coroutines.flow.SharingCommand command = (kotlinx.coroutines.flow.SharingCommand) value;
                // The Boolean from the command check is returned as is.
                return ((PreferencesMigration) create(command, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                UpdateData data = (UpdateData) value;
                return ((PreferencesMigration) create(data, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        PreferencesMigration created;
        // Variants 0 to 14 are copied unchanged. Any other value, including a negative one,
        // becomes 15, which invokeSuspend handles in its default branch.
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
                created = new PreferencesMigration(2, completion, 15);
                break;
        }
        // argument is set after construction, so the new instance's body reads exactly the value
        // that was passed to invoke.
        created.argument = value;
        return created;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                CoroutineUtils.throwOnFailure(result);
                // Returns true for any ReadResult except a FinalReadFailure; for example, a
                // ReadFailure gives true and a FinalReadFailure gives false.
                return !(((ReadResult) this.argument) instanceof FinalReadFailure);
            case 1: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.argument;
                CoroutineUtils.throwOnFailure(result);
                androidx.datastore.preferences.core.Preferences.Key mainSwitch = PrefKeys.MAIN_SWITCH;
                Boolean off = Boolean.FALSE;
                // Turns off the main switch and all three service flags in one edit, so they are
                // written together.
                prefs.set(mainSwitch, off);
                prefs.set(ServiceKeys.STARTED, off);
                prefs.set(ServiceKeys.SHOWN, off);
                prefs.set(ServiceKeys.ACTIVE, off);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.argument;
                CoroutineUtils.throwOnFailure(result);
                // Sets a single flag to TRUE; other keys stay as they are.
                prefs.set(ServiceKeys.ACTIVE, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.argument;
                CoroutineUtils.throwOnFailure(result);
                // Overwrites LAST_VALUE with an empty string instead of removing the key.
                prefs.set(SyncKeys.LAST_VALUE, "");
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.argument;
                CoroutineUtils.throwOnFailure(result);
                androidx.datastore.preferences.core.Preferences.Key saverSwitch = PrefKeys.SAVER_SWITCH;
                Boolean off = Boolean.FALSE;
                // Both saver-related flags are cleared in the same edit.
                prefs.set(saverSwitch, off);
                prefs.set(PowerSaveSettings.ENABLED, off);
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.argument;
                CoroutineUtils.throwOnFailure(result);
                prefs.set(ParamKeys.ENABLED, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.argument;
                CoroutineUtils.throwOnFailure(result);
                prefs.set(MiraFenKeys.ENABLED, Boolean.FALSE);
                // Together with clearing the flag, writes 0 for ProfileKeys.CURRENT through
                // Helpers.putInt.
                Helpers.putInt(0, prefs, ProfileKeys.CURRENT);
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.argument;
                CoroutineUtils.throwOnFailure(result);
                // Variants 7, 10, 11 and 13 each clear a single flag and leave the rest unchanged.
                prefs.set(ProfileKeys.ENABLED, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.argument;
                CoroutineUtils.throwOnFailure(result);
                // Variants 8 and 9 each set a single flag to TRUE.
                prefs.set(QdzKeys.ENABLED, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 9: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.argument;
                CoroutineUtils.throwOnFailure(result);
                prefs.set(HzOverlayKeys.ENABLED, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 10: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.argument;
                CoroutineUtils.throwOnFailure(result);
                prefs.set(BackgroundSyncManager.ENABLED, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 11: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.argument;
                CoroutineUtils.throwOnFailure(result);
                prefs.set(AsoSettingsRepository.ENABLED, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 12: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.argument;
                CoroutineUtils.throwOnFailure(result);
                // Flips the stored flag; an unset value counts as false.
                androidx.datastore.preferences.core.Preferences.Key key = AsoSettingsRepository.ACTIVE;
                // Example: a stored TRUE becomes false, while a stored FALSE or a missing entry
                // becomes true.
                prefs.set(key, !kotlin.jvm.internal.Intrinsics.areEqual(prefs.get(key), Boolean.TRUE));
                return Unit.INSTANCE;
            }
            case 13: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.argument;
                CoroutineUtils.throwOnFailure(result);
                prefs.set(ShortcutsRepo.ENABLED, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 14:
                CoroutineUtils.throwOnFailure(result);
                // Returns true for every command except START; for example, STOP gives true and
                // START gives false.
                return (kotlinx.coroutines.flow.SharingCommand) this.argument != kotlinx.coroutines.flow.SharingCommand.START;
            default: {
                UpdateData data = (UpdateData) this.argument;
                CoroutineUtils.throwOnFailure(result);
                // Returns the update's enabled flag without changing it.
                return data.enabled;
            }
        }
    }
}
