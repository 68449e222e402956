/*
 * Two jobs share one suspend-lambda class, and argument order in the constructor picks between
 * them. Mode 0 takes a CoroutineScope and starts three ShortcutsRefreshCoroutine instances,
 * numbered 0, 1 and 2, in that scope. Mode 1 takes a list and hands it to the activity's shortcut
 * adapter. invoke goes through create, which copies the argument into value on a new instance of
 * the same mode and then runs invokeSuspend.
 */
package app.profiles;

import app.tasks.CoroutineUtils;

import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;


import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class ShortcutsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope in mode 0 and the list in mode 1. It is read and cast according to mode.
     */
    public Object value;
    public final int mode;
    public final ShortcutsActivity activity;

    /**
     * Activity first selects mode 1, the list-submitting form.
     */
    public ShortcutsLoader(ShortcutsActivity activity, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.activity = activity;
    }

    /**
     * Continuation first selects mode 0, the scope-launching form.
     */
    public ShortcutsLoader(Continuation continuation, ShortcutsActivity activity) {
        super(2, continuation);
        this.mode = 0;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.mode) {
            case 0:
                return ((ShortcutsLoader) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ShortcutsLoader) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                // The constructor is chosen by argument order so that the copy keeps this
                // instance's mode.
                ShortcutsLoader loader = new ShortcutsLoader(continuation, this.activity);
                loader.value = value;
                return loader;
            }
            default: {
                ShortcutsLoader loader = new ShortcutsLoader(this.activity, continuation);
                loader.value = value;
                return loader;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ShortcutsActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.value;
                CoroutineUtils.throwOnFailure(result);
                // The three launches do not wait on each other, so their jobs run concurrently and
                // their order of completion is not fixed. Each is a child of the given scope.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShortcutsRefreshCoroutine(activity, null, 0));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShortcutsRefreshCoroutine(activity, null, 1));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShortcutsRefreshCoroutine(activity, null, 2));
                return Unit.INSTANCE;
            }
            default: {
                List existingTiles = (List) this.value;
                CoroutineUtils.throwOnFailure(result);
                // The list received is passed straight to submitList.
                activity.getShortcutAdapter().submitList(existingTiles);
                return Unit.INSTANCE;
            }
        }
    }
}
