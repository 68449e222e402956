/*
 * Writes one float setting per lambda instance. Ids 0 to 9 each put $lb, or a value derived from
 * it, under their own DataStore key in the MutablePreferences held in L$0. Id 10 swaps $lb into
 * the backupInput state of a PerAppViewModel. invoke makes a fresh instance through create and
 * runs invokeSuspend once with Unit. No branch suspends, so every call finishes with Unit.
 */
package app.prefs;

import app.perapp.PerAppViewModel;
import app.uistate.AppSettingsUiState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Suspend lambda that stores $lb. Ids 0–9 take a preferences editor as receiver. Id 10 takes a
 * CoroutineScope receiver and updates PerAppViewModel state instead.
 */
public final class SettingsWriteLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which setting this lambda writes
    public final int $r8$classId;
    /**
     * The float each write stores; create copies it unchanged into every new instance.
     */
    public final float $lb;
    /**
     * For ids 0 to 9, the MutablePreferences being edited. For id 10, the PerAppViewModel, set by
     * the three-argument constructor.
     */
    public Object L$0;

    /**
     * i10 becomes $r8$classId; 2 is the arity given to SuspendLambda, matching Function2.
     */
    public SettingsWriteLambda(float f10, kotlin.coroutines.Continuation continuation, int i10) {
        super(2, continuation);
        this.$r8$classId = i10;
        this.$lb = f10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                return ((SettingsWriteLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SettingsWriteLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SettingsWriteLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SettingsWriteLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SettingsWriteLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SettingsWriteLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SettingsWriteLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((SettingsWriteLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SettingsWriteLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((SettingsWriteLambda) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            // Any id outside 0 to 9 lands here and treats obj as a CoroutineScope.
            default:
                return ((SettingsWriteLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.$r8$classId) {
            case 0: {
                SettingsWriteLambda settingsWriteLambda = new SettingsWriteLambda(this.$lb, continuation, 0);
                settingsWriteLambda.L$0 = obj;
                return settingsWriteLambda;
            }
            case 1: {
                SettingsWriteLambda settingsWriteLambda2 = new SettingsWriteLambda(this.$lb, continuation, 1);
                settingsWriteLambda2.L$0 = obj;
                return settingsWriteLambda2;
            }
            case 2: {
                SettingsWriteLambda settingsWriteLambda3 = new SettingsWriteLambda(this.$lb, continuation, 2);
                settingsWriteLambda3.L$0 = obj;
                return settingsWriteLambda3;
            }
            case 3: {
                SettingsWriteLambda settingsWriteLambda4 = new SettingsWriteLambda(this.$lb, continuation, 3);
                settingsWriteLambda4.L$0 = obj;
                return settingsWriteLambda4;
            }
            case 4: {
                SettingsWriteLambda settingsWriteLambda5 = new SettingsWriteLambda(this.$lb, continuation, 4);
                settingsWriteLambda5.L$0 = obj;
                return settingsWriteLambda5;
            }
            case 5: {
                SettingsWriteLambda settingsWriteLambda6 = new SettingsWriteLambda(this.$lb, continuation, 5);
                settingsWriteLambda6.L$0 = obj;
                return settingsWriteLambda6;
            }
            case 6: {
                SettingsWriteLambda settingsWriteLambda7 = new SettingsWriteLambda(this.$lb, continuation, 6);
                settingsWriteLambda7.L$0 = obj;
                return settingsWriteLambda7;
            }
            case 7: {
                SettingsWriteLambda settingsWriteLambda8 = new SettingsWriteLambda(this.$lb, continuation, 7);
                settingsWriteLambda8.L$0 = obj;
                return settingsWriteLambda8;
            }
            case 8: {
                SettingsWriteLambda settingsWriteLambda9 = new SettingsWriteLambda(this.$lb, continuation, 8);
                settingsWriteLambda9.L$0 = obj;
                return settingsWriteLambda9;
            }
            case 9: {
                SettingsWriteLambda settingsWriteLambda10 = new SettingsWriteLambda(this.$lb, continuation, 9);
                settingsWriteLambda10.L$0 = obj;
                return settingsWriteLambda10;
            }
            // Id 10 ignores obj, the scope, and passes its own view model on, so the new instance
            // updates the same PerAppViewModel.
            default: {
                PerAppViewModel perAppViewModel = (PerAppViewModel) this.L$0;
                return new SettingsWriteLambda(this.$lb, perAppViewModel, continuation);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i10 = this.$r8$classId;
        float f10 = this.$lb;
        switch (i10) {
            case 0: {
                androidx.datastore.preferences.core.MutablePreferences mutablePrefs = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                // Id 0 stores $lb under fcLwstHzHzKey and also sets fcLwstHzKey to false in the
                // same edit. Id 1 stores only the float.
                Helpers.putFloat(f10, mutablePrefs, ProfileSettingsManager.fcLwstHzHzKey);
                mutablePrefs.set(ProfileSettingsManager.fcLwstHzKey, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.datastore.preferences.core.MutablePreferences mutablePrefs2 = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                Helpers.putFloat(f10, mutablePrefs2, ProfileSettingsManager.fcLwstHzHzKey);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.datastore.preferences.core.MutablePreferences mutablePrefs3 = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                androidx.datastore.preferences.core.Preferences.Key baseKey = HzSettingKeys.baseKey;
                // Id 2 multiplies $lb by 1000 in float arithmetic, then truncates toward zero into
                // a long: 1.5f gives 1500 and 0.0004f gives 0. Under Java's cast rules NaN becomes
                // 0 and huge values clamp to the long range.
                mutablePrefs3.set(HzSettingKeys.adpDelayKey, new Long((long) (f10 * 1000)));
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.datastore.preferences.core.MutablePreferences mutablePrefs4 = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                androidx.datastore.preferences.core.Preferences.Key baseKey = HzSettingKeys.baseKey;
                // Ids 3 to 9 each store $lb unchanged, boxed as a Float, under one HzSettingKeys
                // key: 3 brightnessThresholdKey, 4 hiHzLbKey, 5 hiHzLbfKey, 6 hiHzNpmKey, 7
                // hiHzNpmfKey, 8 hiHzPsmKey, 9 hiHzPsmfKey.
                Helpers.putFloat(f10, mutablePrefs4, HzSettingKeys.brightnessThresholdKey);
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.datastore.preferences.core.MutablePreferences mutablePrefs5 = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                androidx.datastore.preferences.core.Preferences.Key baseKey = HzSettingKeys.baseKey;
                Helpers.putFloat(f10, mutablePrefs5, HzSettingKeys.hiHzLbKey);
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.datastore.preferences.core.MutablePreferences mutablePrefs6 = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                androidx.datastore.preferences.core.Preferences.Key baseKey = HzSettingKeys.baseKey;
                Helpers.putFloat(f10, mutablePrefs6, HzSettingKeys.hiHzLbfKey);
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.datastore.preferences.core.MutablePreferences mutablePrefs7 = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                androidx.datastore.preferences.core.Preferences.Key baseKey = HzSettingKeys.baseKey;
                Helpers.putFloat(f10, mutablePrefs7, HzSettingKeys.hiHzNpmKey);
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.datastore.preferences.core.MutablePreferences mutablePrefs8 = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                androidx.datastore.preferences.core.Preferences.Key baseKey = HzSettingKeys.baseKey;
                Helpers.putFloat(f10, mutablePrefs8, HzSettingKeys.hiHzNpmfKey);
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.datastore.preferences.core.MutablePreferences mutablePrefs9 = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                androidx.datastore.preferences.core.Preferences.Key baseKey = HzSettingKeys.baseKey;
                Helpers.putFloat(f10, mutablePrefs9, HzSettingKeys.hiHzPsmKey);
                return Unit.INSTANCE;
            }
            case 9: {
                androidx.datastore.preferences.core.MutablePreferences mutablePrefs10 = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                androidx.datastore.preferences.core.Preferences.Key baseKey = HzSettingKeys.baseKey;
                Helpers.putFloat(f10, mutablePrefs10, HzSettingKeys.hiHzPsmfKey);
                return Unit.INSTANCE;
            }
            default: {
                // backupInput is the view model's MutableStateFlow; each new value is a
                // copy$default of the current AppSettingsUiState with $lb among its arguments.
                MutableStateFlow stateFlowHolder = ((PerAppViewModel) this.L$0).backupInput;
                Object expected;
                AppSettingsUiState appSettingsUiState;
                // Retry until the compare-and-set succeeds
                do {
                    Object current;
                    // The value is read afresh on each try. A concurrent update between getValue
                    // and compareAndSet makes the set fail, and the copy is rebuilt from the newer
                    // state, so that update is not lost.
                    expected = current = stateFlowHolder.getValue();
                    appSettingsUiState = (AppSettingsUiState) current;
                } while (!stateFlowHolder.compareAndSet(expected, AppSettingsUiState.copy$default(appSettingsUiState, false, null, this.$lb, 0, 16127)));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Constructor for id 10. It fixes $r8$classId at 10 and stores the view model in L$0 up front,
     * because create for id 10 does not bind its argument.
     */
    public SettingsWriteLambda(float f10, PerAppViewModel perAppViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$r8$classId = 10;
        this.$lb = f10;
        this.L$0 = perAppViewModel;
    }
}
