/*
 * One preferences edit that writes four entries from captured values: a negated state flag, a
 * toggle flag, and the names of a ResetMode and a DisplayInfoKey. invoke creates a copy bound to
 * the edit and runs it once without suspending.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.tasks.CoroutineUtils;

public final class RefreshRateSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResetMode $darkMode;
    public final DisplayInfoKey $show;
    public final boolean $state;
    public final boolean $toggle;
    /**
     * The edit being written, set only by create.
     */
    public Object L$0;

    public RefreshRateSaver(boolean state, boolean toggle, ResetMode resetMode, DisplayInfoKey displayInfoKey, Continuation completion) {
        super(2, completion);
        this.$state = state;
        this.$toggle = toggle;
        this.$darkMode = resetMode;
        this.$show = displayInfoKey;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePrefs = (MutablePreferences) this.L$0;
        CoroutineUtils.throwOnFailure(obj);
        // Stored negated, so a captured state of true writes false.
        mutablePrefs.set( PrefKeys.stateKey,  !this.$state);
        mutablePrefs.set( PrefKeys.toggleKey, Boolean.valueOf(this.$toggle));
        // Enums are stored by name(), so renaming a constant changes what is written.
        mutablePrefs.set( PrefKeys.modeKey, this.$darkMode.name());
        mutablePrefs.set( PrefKeys.showKey, this.$show.name());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshRateSaver) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        RefreshRateSaver saver = new RefreshRateSaver(this.$state, this.$toggle, this.$darkMode, this.$show, completion);
        // Without this, the copy has no edit, and invokeSuspend fails on the null when it calls
        // set.
        saver.L$0 = obj;
        return saver;
    }
}
