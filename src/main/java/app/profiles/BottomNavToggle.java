/*
 * Runs one of two Boolean-driven actions against a ShortcutsActivity, as a two-argument suspend
 * lambda. The value of mode picks the action. Mode 0 enables or disables every item of the bottom
 * navigation menu. Any other mode reacts only to true: it offers the swipe tip once the shortcut
 * list is laid out, unless the activity's tab delegate is active. Each call to invoke goes through
 * create, which builds a fresh instance carrying the Boolean in enabled, and then runs
 * invokeSuspend with Unit. Both actions throw if the activity's binding is still unset.
 */
package app.profiles;

import androidx.lifecycle.LifecycleOwnerKt;
import app.profiles.live.LayoutChangeHandler;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.CoroutineUtils;
import app.ui.hierarchy.TabDelegate;
import app.worker.CoroutineBlock;

import bindings.AutoSyncBinding;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui._core.views.widget.GmhBottomNavigationView;
import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Arity 2 matches Function2: the Boolean value plus the continuation.
 */
public final class BottomNavToggle extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Boolean argument. Only create sets it, on the new instance, so each run sees its
     * own value.
     */
    public boolean enabled;
    /**
     * 0 selects the menu toggle. create maps every other value to 1, which selects the swipe-tip
     * path.
     */
    public final int mode;
    public final ShortcutsActivity activity;

    public BottomNavToggle(ShortcutsActivity activity, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Both branches are the same. The mode split happens in create and invokeSuspend, so
        // invoke only has to rebuild and run.
        switch (this.mode) {
            case 0:
                return ((BottomNavToggle) create((Boolean) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BottomNavToggle) create((Boolean) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0: {
                boolean enabled = this.enabled;
                CoroutineUtils.throwOnFailure(result);
                AutoSyncBinding autoSyncBinding = this.activity.binding;
                // A null binding means the lateinit-style property was never assigned. It is
                // reported as an uninitialized-property error rather than a plain
                // NullPointerException.
                if (autoSyncBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Menu bottomMenu = ((GmhBottomNavigationView) autoSyncBinding.bottomNavigation).getMenu();
                Intrinsics.checkNotNullExpressionValue(bottomMenu, "getMenu(...)");
                int size = bottomMenu.size();
                // The size is read once before the loop. For a menu of four items, all four end
                // with the same enabled state, so true restores them all and false greys them all.
                for (int i = 0; i < size; i++) {
                    MenuItem item = bottomMenu.getItem(i);
                    Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                    item.setEnabled(enabled);
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean enabled = this.enabled;
                CoroutineUtils.throwOnFailure(result);
                // A false value does nothing in this mode. Only true can trigger the tip.
                if (enabled) {
                    TabDelegate tabDelegate = this.activity.layoutHelper;
                    // An active tab delegate suppresses the tip. A null delegate counts as
                    // inactive, so the tip can still appear.
                    if (tabDelegate != null && tabDelegate.isActive()) {
                        return Unit.INSTANCE;
                    }
                    AutoSyncBinding autoSyncBinding = this.activity.binding;
                    if (autoSyncBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View targetView = (RecyclerView) autoSyncBinding.recyclerView;
                    // The tip is shown at once only when the list has finished layout and has no
                    // pending layout pass. Otherwise a layout-change listener takes over, so the
                    // tip is never placed against an unmeasured list.
                    if (targetView.isLaidOut() && !targetView.isLayoutRequested()) {
                        String str = this.activity.getString(R.string.shortcuts_swipe_tip);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        // The tip runs as its own coroutine in the activity's lifecycle scope, so
                        // it stops with that lifecycle rather than with this lambda.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new CoroutineBlock(this.activity, str, null, this.activity, 1));
                    } else {
                        // Wait for the list to be laid out before showing the tip
                        targetView.addOnLayoutChangeListener(new LayoutChangeHandler(1, this.activity));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                // A fresh instance keeps this one reusable. The cast to Boolean means a
                // non-Boolean value fails here, and unboxing a null fails here too.
                BottomNavToggle bottomNavToggle = new BottomNavToggle(this.activity, continuation, 0);
                bottomNavToggle.enabled = (Boolean) value;
                return bottomNavToggle;
            }
            default: {
                // Any mode other than 0 becomes 1 on the copy, so the dispatch in invokeSuspend
                // stays two-way.
                BottomNavToggle bottomNavToggle = new BottomNavToggle(this.activity, continuation, 1);
                bottomNavToggle.enabled = (Boolean) value;
                return bottomNavToggle;
            }
        }
    }
}
