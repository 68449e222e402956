/*
 * Coroutine body run for each Boolean delivered to DozeWhiteActivity, in one of two modes. invoke
 * builds a fresh instance through create, which copies the Boolean into isEnabled, then runs that
 * instance's invokeSuspend. invokeSuspend never suspends and always returns Unit. On true, mode 0
 * either waits for the list's next layout or launches a coroutine carrying the disable-to-remove
 * text. Mode 1 installs or removes a toolbar suggestion offering a whitelist reset, tracked by the
 * activity's pendingRefresh.
 */
package app.doze2;

import androidx.recyclerview.widget.RecyclerView;

import app.profiles.live.LayoutChangeHandler;
import app.worker.CoroutineBlock;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity;

import dev.oneuiproject.oneui.layout.ToolbarLayout;

import kotlin.Unit;

import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DozeWhiteToggleCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final DozeWhiteActivity activity;
    public final int mode;

    /**
     * Filled by create on each new instance. An instance built only by the constructor keeps
     * false.
     */
    public boolean isEnabled;

    public DozeWhiteToggleCollector(DozeWhiteActivity activity, kotlin.coroutines.Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                boolean isEnabled = ((Boolean) p1).booleanValue();
                // Each emission gets its own instance, so separate calls never share isEnabled.
                return ((DozeWhiteToggleCollector) create(isEnabled, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                boolean isEnabled2 = ((Boolean) p1).booleanValue();
                return ((DozeWhiteToggleCollector) create(isEnabled2, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object p2, kotlin.coroutines.Continuation continuation) {
        switch (mode) {
            case 0:
                DozeWhiteToggleCollector collector0 = new DozeWhiteToggleCollector(this.activity, continuation, 0);
                collector0.isEnabled = ((Boolean) p2).booleanValue();
                return collector0;
            default:
                DozeWhiteToggleCollector collector1 = new DozeWhiteToggleCollector(this.activity, continuation, 1);
                collector1.isEnabled = ((Boolean) p2).booleanValue();
                return collector1;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0:
                boolean isEnabled0 = this.isEnabled;
                // l5.v_2.V receives the incoming result before any other work, in both modes.
                l5.v_2.V(result);
                if (isEnabled0) {
                    final DozeWhiteActivity activity0 = activity;
                    // A null layoutListener counts as not ready. When its f() returns true, mode 0
                    // does nothing more.
                    boolean ready0 = activity0.layoutListener != null && activity0.layoutListener.f();
                    if (!ready0) {
                        RecyclerView recyclerView0 = (RecyclerView) activity0.binding.recyclerView;
                        // A list that was never laid out, or that has a layout pending, gets a
                        // LayoutChangeHandler to act after the next layout. Otherwise the message
                        // coroutine starts at once in the activity's lifecycle scope and is
                        // cancelled if the activity is destroyed.
                        if (!recyclerView0.isLaidOut() || recyclerView0.isLayoutRequested()) {
                            recyclerView0.addOnLayoutChangeListener(new LayoutChangeHandler(7, activity0));
                        } else {
                            String string0 = activity0.getString(R.string.disable_to_remove_whitelist);
                            BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(activity0, string0, null, activity0, 14));
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                boolean isEnabled1 = this.isEnabled;
                l5.v_2.V(result);
                final DozeWhiteActivity activity1 = activity;
                // pendingRefresh holds the last applied value, so a repeat changes nothing; for
                // example, true followed by true builds the suggestion once. A change to false
                // clears the suggestion view.
                if (activity1.pendingRefresh != isEnabled1) {
                    activity1.pendingRefresh = isEnabled1;
                    if (isEnabled1) {
                        new ArrayList<>();
                        String string1 = activity1.getString(R.string.reset_sys_whitelist);
                        // The suggestion carries one reset entry whose action is
                        // DozeWhiteResetDialogListener, so choosing it opens a confirmation dialog
                        // rather than resetting straight away.
                        ArrayList items2 = m6.e_2.c(new s7.d_2[]{
                                new s7.d_2(activity1.getString(R.string.reset), new DozeWhiteResetDialogListener(activity1))
                        });
                        // The menu object and the one-item list are passed together to s7.c_2,
                        // which becomes the suggestion view's last argument.
                        s7.e_2 menu = new s7.e_2();
                        s7.g_2 suggestView = new s7.g_2(
                                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(suggestview.SuggestItemView.class),
                                activity1,
                                string1,
                                null,
                                new s7.c_2(menu, items2)
                        );
                        ((ToolbarLayout) activity1.binding.toolbarLayout).setAppBarSuggestView(suggestView);
                    } else {
                        ((ToolbarLayout) activity1.binding.toolbarLayout).setAppBarSuggestView(null);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
