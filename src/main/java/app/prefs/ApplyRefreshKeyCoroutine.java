/*
 * Suspend lambda that receives a MutablePreferences and writes the integer mode into one key
 * chosen by variant. invoke casts its two arguments, then asks create for a fresh instance that
 * carries the same mode and variant and holds the preferences in scope. It runs invokeSuspend on
 * that instance at once. invokeSuspend checks the resumed value for failure, calls Helpers.putInt
 * for its key and returns Unit without suspending. For variants outside 0 to 6, the key is picked
 * at write time from the current fold state.
 */
package app.prefs;

import app.battery.FoldStateMonitor;
import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Writes {@link #mode} into the preference key selected by {@link #variant}.
 */
public final class ApplyRefreshKeyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Set by o to the value passed in; r casts it to androidx.datastore.preferences.core.MutablePreferences, so any other type throws
     * ClassCastException.
     */
    public Object scope;

    /**
     * 0 alpha, 1 posX, 2 posY, 3 size, 4 miraFenLimited, 5 miraFenMin, 6 passThruLimited; any other
     * value picks the key from fold state.
     */
    public final int variant;

    /**
     * Integer written into the selected key; create copies it unchanged into every new instance.
     */
    public final int mode;

    /**
     * Arity 2 is handed to SuspendLambda to match Function2, and the completion becomes the parent
     * continuation of this lambda.
     */
    public ApplyRefreshKeyCoroutine(int $mode, kotlin.coroutines.Continuation $completion, int v) {
        super(2, $completion);
        this.variant = v;
        this.mode = $mode;
    }

    @Override
    public final Object invoke(Object value, Object arg) {
        int variant = this.variant;
        androidx.datastore.preferences.core.MutablePreferences p1 = (androidx.datastore.preferences.core.MutablePreferences) value;
        // The second argument must be a Continuation; it becomes the completion of the instance
        // that create builds.
        kotlin.coroutines.Continuation arg1 = (kotlin.coroutines.Continuation) arg;
        // Every branch does the same thing: build a new instance and start it. The receiver's own
        // scope is never set here, so one receiver can serve repeated edits.
        switch (variant) {
            case 0:
                return ((ApplyRefreshKeyCoroutine) create(p1, arg1)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ApplyRefreshKeyCoroutine) create(p1, arg1)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ApplyRefreshKeyCoroutine) create(p1, arg1)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ApplyRefreshKeyCoroutine) create(p1, arg1)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ApplyRefreshKeyCoroutine) create(p1, arg1)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ApplyRefreshKeyCoroutine) create(p1, arg1)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ApplyRefreshKeyCoroutine) create(p1, arg1)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ApplyRefreshKeyCoroutine) create(p1, arg1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        // Variants 0 to 6 are copied as they are; any other variant becomes 7, which still lands
        // in the default branch of invokeSuspend.
        switch (variant) {
            case 0: {
                ApplyRefreshKeyCoroutine applyRefreshKeyCoroutine0 = new ApplyRefreshKeyCoroutine(mode, $completion, 0);
                // scope must be set before invokeSuspend reads it. An instance not made through
                // create still has a null scope.
                applyRefreshKeyCoroutine0.scope = value;
                return applyRefreshKeyCoroutine0;
            }
            case 1: {
                ApplyRefreshKeyCoroutine applyRefreshKeyCoroutine1 = new ApplyRefreshKeyCoroutine(mode, $completion, 1);
                applyRefreshKeyCoroutine1.scope = value;
                return applyRefreshKeyCoroutine1;
            }
            case 2: {
                ApplyRefreshKeyCoroutine applyRefreshKeyCoroutine2 = new ApplyRefreshKeyCoroutine(mode, $completion, 2);
                applyRefreshKeyCoroutine2.scope = value;
                return applyRefreshKeyCoroutine2;
            }
            case 3: {
                ApplyRefreshKeyCoroutine applyRefreshKeyCoroutine3 = new ApplyRefreshKeyCoroutine(mode, $completion, 3);
                applyRefreshKeyCoroutine3.scope = value;
                return applyRefreshKeyCoroutine3;
            }
            case 4: {
                ApplyRefreshKeyCoroutine applyRefreshKeyCoroutine4 = new ApplyRefreshKeyCoroutine(mode, $completion, 4);
                applyRefreshKeyCoroutine4.scope = value;
                return applyRefreshKeyCoroutine4;
            }
            case 5: {
                ApplyRefreshKeyCoroutine applyRefreshKeyCoroutine5 = new ApplyRefreshKeyCoroutine(mode, $completion, 5);
                applyRefreshKeyCoroutine5.scope = value;
                return applyRefreshKeyCoroutine5;
            }
            case 6: {
                ApplyRefreshKeyCoroutine applyRefreshKeyCoroutine6 = new ApplyRefreshKeyCoroutine(mode, $completion, 6);
                applyRefreshKeyCoroutine6.scope = value;
                return applyRefreshKeyCoroutine6;
            }
            default: {
                ApplyRefreshKeyCoroutine applyRefreshKeyCoroutine7 = new ApplyRefreshKeyCoroutine(mode, $completion, 7);
                applyRefreshKeyCoroutine7.scope = value;
                return applyRefreshKeyCoroutine7;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0: {
                androidx.datastore.preferences.core.MutablePreferences $this$updateAsFlow = (androidx.datastore.preferences.core.MutablePreferences) this.scope;
                // Rethrows if the resumed value carries a failure; since no branch suspends, the
                // lambda finishes in this single step.
                kotlin.ResultKt.throwOnFailure(result);
                // putInt takes the value first, then the preferences, then the key; the other
                // branches differ only in the key.
                Helpers.putInt(this.mode, $this$updateAsFlow, HzOverlayKeys.alphaKey);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.datastore.preferences.core.MutablePreferences $this$updateAsFlow = (androidx.datastore.preferences.core.MutablePreferences) this.scope;
                kotlin.ResultKt.throwOnFailure(result);
                Helpers.putInt(this.mode, $this$updateAsFlow, HzOverlayKeys.posXKey);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.datastore.preferences.core.MutablePreferences $this$updateAsFlow = (androidx.datastore.preferences.core.MutablePreferences) this.scope;
                kotlin.ResultKt.throwOnFailure(result);
                Helpers.putInt(this.mode, $this$updateAsFlow, HzOverlayKeys.posYKey);
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.datastore.preferences.core.MutablePreferences $this$updateAsFlow = (androidx.datastore.preferences.core.MutablePreferences) this.scope;
                kotlin.ResultKt.throwOnFailure(result);
                Helpers.putInt(this.mode, $this$updateAsFlow, HzOverlayKeys.sizeKey);
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.datastore.preferences.core.MutablePreferences $this$updateAsFlow = (androidx.datastore.preferences.core.MutablePreferences) this.scope;
                kotlin.ResultKt.throwOnFailure(result);
                // Variants 4 to 6 target MiraFenKeys rather than HzOverlayKeys, with the same
                // putInt call.
                Helpers.putInt(this.mode, $this$updateAsFlow, MiraFenKeys.miraFenLimited);
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.datastore.preferences.core.MutablePreferences $this$updateAsFlow = (androidx.datastore.preferences.core.MutablePreferences) this.scope;
                kotlin.ResultKt.throwOnFailure(result);
                Helpers.putInt(this.mode, $this$updateAsFlow, MiraFenKeys.miraFenMin);
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.datastore.preferences.core.MutablePreferences $this$updateAsFlow = (androidx.datastore.preferences.core.MutablePreferences) this.scope;
                kotlin.ResultKt.throwOnFailure(result);
                Helpers.putInt(this.mode, $this$updateAsFlow, MiraFenKeys.passThruLimited);
                return Unit.INSTANCE;
            }
            default: {
                androidx.datastore.preferences.core.MutablePreferences $this$updateAsFlow = (androidx.datastore.preferences.core.MutablePreferences) this.scope;
                kotlin.ResultKt.throwOnFailure(result);
                // The fold flag is read once, when the write runs. The value is cast to Boolean
                // and unboxed, so a null value would throw NullPointerException.
                boolean folded = (Boolean) ((StateFlow) FoldStateMonitor.foldedState).getValue();
                // Exactly one of the two keys is written. For example, mode 2 while folded updates
                // fallbackPrefs and leaves rrmPrefs as it was.
                if (folded) {
                    Helpers.putInt(this.mode, $this$updateAsFlow, PrefsKeys.fallbackPrefs);
                } else {
                    Helpers.putInt(this.mode, $this$updateAsFlow, PrefsKeys.rrmPrefs);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
