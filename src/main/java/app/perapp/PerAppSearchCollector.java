/*
 * Coroutine body with two modes, chosen by the order of constructor arguments. Kind 0 runs once in
 * a scope, starts five PerAppLaunchAction children numbered 0 to 4, and returns without waiting
 * for them. Kind 1 is called with each PerAppsUiState: it submits the selected items to the list
 * adapter, refreshes search highlighting when the query has changed, and switches between the
 * empty-state view and the list.
 */
package app.perapp;

import android.view.View;

import app.worker.AppStateHolder;
import com.brabetra.gmh.databinding.ActivityPerappBinding;
import app.list.AppListAdapter;
import app.list.ItemPayload;
import app.uistate.PerAppsUiState;

import com.brabetra.gmh.ui.perapp.PerAppActivity;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class PerAppSearchCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final PerAppActivity activity;
    /**
     * Holds the argument given to create: a CoroutineScope for kind 0 and a PerAppsUiState for
     * kind 1.
     */
    public Object value;

    /**
     * Putting the activity first makes kind 1, the UI-state handler.
     */
    public PerAppSearchCollector(PerAppActivity perAppActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.activity = perAppActivity;
    }

    /**
     * Putting the continuation first makes kind 0, which starts the five child actions.
     */
    public PerAppSearchCollector(kotlin.coroutines.Continuation continuation, PerAppActivity perAppActivity) {
        super(2, continuation);
        this.kind = 0;
        this.activity = perAppActivity;
    }

    /**
     * Each call builds a fresh instance through create and runs it immediately, with Unit as the
     * resume value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((PerAppSearchCollector) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PerAppSearchCollector) create((PerAppsUiState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * The copy keeps this instance's kind and activity and stores obj in value, so one template
     * instance can serve many calls.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                PerAppSearchCollector perAppSearchCollector = new PerAppSearchCollector(continuation, this.activity);
                perAppSearchCollector.value = obj;
                return perAppSearchCollector;
            default:
                PerAppSearchCollector perAppSearchCollector2 = new PerAppSearchCollector(this.activity, continuation);
                perAppSearchCollector2.value = obj;
                return perAppSearchCollector2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        PerAppActivity perAppActivity = this.activity;
        switch (i) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.value;
                // throwOnFailure rethrows the failure when the coroutine is resumed with a failed
                // result.
                kotlin.ResultKt.throwOnFailure(obj);
                // The five actions run concurrently as children of coroutineScope, so a failure in
                // one cancels the scope's other children unless the scope uses a supervisor job.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PerAppLaunchAction(perAppActivity, null, 0));
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PerAppLaunchAction(perAppActivity, null, 1));
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PerAppLaunchAction(perAppActivity, null, 2));
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PerAppLaunchAction(perAppActivity, null, 3));
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PerAppLaunchAction(perAppActivity, null, 4));
                return unit;
            default:
                PerAppsUiState perAppsUiState = (PerAppsUiState) this.value;
                kotlin.ResultKt.throwOnFailure(obj);
                List list = perAppsUiState.selectedItems;
                // A state whose selectedItems is null is skipped entirely, leaving the list and
                // views unchanged. An empty list is still processed.
                if (list == null) {
                    return unit;
                }
                int i2 = PerAppActivity.UNUSED_FLAG;
                AppListAdapter adapter = perAppActivity.getAdapter();
                adapter.submitList(list);
                String str = perAppsUiState.searchQuery;
                // searchQuery must be non-null; checkNotNullParameter throws otherwise.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "queryText");
                // Only a changed query triggers a refresh, which notifies every row with the
                // HIGHLIGHT payload so that rows can rebind just their highlighting. For example,
                // typing ab and then abc notifies positions 0 through getItemCount()-1 once.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(adapter.filterText, str)) {
                    adapter.filterText = str;
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), ItemPayload.HIGHLIGHT);
                }
                boolean isEmpty = list.isEmpty();
                // binding must be initialised before the first state arrives; while it is null,
                // UninitializedPropertyAccessException is thrown.
                ActivityPerappBinding appStateHolder = perAppActivity.binding;
                if (appStateHolder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = (View) appStateHolder.nsvNoItem;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "nsvNoItem");
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. Each view is changed only when
                // its current state differs from the target.
                boolean z = view.getVisibility() == 0;
                // An empty list shows nsvNoItem and hides recyclerView, and a non-empty list does
                // the reverse, so exactly one of the two is visible afterwards.
                if (isEmpty && !z) {
                    view.setVisibility(0);
                } else if (!isEmpty && z) {
                    view.setVisibility(8);
                }
                ActivityPerappBinding appStateHolder2 = perAppActivity.binding;
                if (appStateHolder2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view2 = (View) appStateHolder2.recyclerView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "recyclerView");
                boolean z2 = view2.getVisibility() == 0;
                if (!isEmpty && !z2) {
                    view2.setVisibility(0);
                } else if (isEmpty && z2) {
                    view2.setVisibility(8);
                }
                return unit;
        }
    }
}
