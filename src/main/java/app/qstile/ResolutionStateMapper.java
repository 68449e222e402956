/*
 * Three-argument suspend lambda that combines resolution switch preferences and an enabled flag
 * into a UI state. Mode 0 produces a ResolutionQsUiState and mode 1 a ResoQsUiState, both built
 * from prefs.quickSettingsShortcutAction and the flag. invoke casts its arguments, builds a fresh
 * mapper of the same mode with prefs and enabled filled in, and runs invokeSuspend on it directly,
 * so the mapping completes without suspending.
 */
package app.qstile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.prefs.ResolutionSwitchPrefs;

import app.resolution.ui.ResoQsUiState;

public final class ResolutionStateMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * prefs and enabled are only set on the copy made by invoke; on the instance invoke is called
     * on they stay at their defaults.
     */
    public ResolutionSwitchPrefs prefs;
    public boolean enabled;
    // 0: maps to ResolutionQsUiState, 1: maps to ResoQsUiState
    public final int mode;

    /**
     * arity goes to SuspendLambda; invoke always builds copies with arity 3 to match Function3.
     */
    public ResolutionStateMapper(int arity, Continuation continuation, int mode) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        // obj must be ResolutionSwitchPrefs and obj2 a non-null Boolean, since unboxing null
        // throws NullPointerException; obj3 is the caller's continuation.
        ResolutionSwitchPrefs resolutionSwitchPrefs = (ResolutionSwitchPrefs) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                ResolutionStateMapper resolutionStateMapper = new ResolutionStateMapper(3, continuation, 0);
                resolutionStateMapper.prefs = resolutionSwitchPrefs;
                resolutionStateMapper.enabled = booleanValue;
                // Same mode, fresh instance: state from one call never leaks into another.
                return resolutionStateMapper.invokeSuspend(Unit.INSTANCE);
            default:
                ResolutionStateMapper resolutionStateMapper2 = new ResolutionStateMapper(3, continuation, 1);
                resolutionStateMapper2.prefs = resolutionSwitchPrefs;
                resolutionStateMapper2.enabled = booleanValue;
                return resolutionStateMapper2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                ResolutionSwitchPrefs resolutionSwitchPrefs = this.prefs;
                boolean enabled = this.enabled;
                // The Unit passed from invoke is never a failure, so this returns normally.
                ResultKt.throwOnFailure(obj);
                // A null quickSettingsShortcutAction makes the ResolutionQsUiState constructor
                // throw NullPointerException.
                return new ResolutionQsUiState(resolutionSwitchPrefs.quickSettingsShortcutAction, enabled);
            default:
                ResolutionSwitchPrefs resolutionSwitchPrefs2 = this.prefs;
                boolean enabled2 = this.enabled;
                ResultKt.throwOnFailure(obj);
                return new ResoQsUiState(resolutionSwitchPrefs2.quickSettingsShortcutAction, enabled2);
        }
    }
}
