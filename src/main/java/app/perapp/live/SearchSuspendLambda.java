package app.perapp.live;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.resolution.DisplayModeState;
import app.perapp.PerAppViewModel;
import app.prefs.FailureResult;
import app.prefs.PerAppPrefs;
import app.prefs.Result;
import app.prefs.SuccessResult;
import app.tasks.CoroutineUtils;
import app.uistate.PerAppsUiState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Turns a load result, the per-app preferences and the search text into a PerAppsUiState; ids 0
 * and 1 run identical steps.
 */
public final class SearchSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    public final int id;
    public final PerAppViewModel host;
    public String query;
    public Result source;
    public PerAppPrefs filter;

    public SearchSuspendLambda(int i, Continuation continuation, PerAppViewModel perAppViewModel) {
        super(4, continuation);
        this.id = i;
        this.host = perAppViewModel;
    }

    @Override
    public final Object invoke(Object result, Object prefs, Object search, Object continuation) {
        // Each call gets a fresh instance, so concurrent invocations never share inputs; the
        // fields must be set before invokeSuspend reads them.
        SearchSuspendLambda suspendLambda = new SearchSuspendLambda(this.id, (Continuation) continuation, this.host);
        suspendLambda.source = (Result) result;
        suspendLambda.filter = (PerAppPrefs) prefs;
        suspendLambda.query = (String) search;
        return suspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlow = this.host.getActionModeState();
        Result result = this.source;
        PerAppPrefs preference = this.filter;
        String str = this.query;
        // A failed resumption rethrows here, before any flow or view model state is changed.
        CoroutineUtils.throwOnFailure(obj);
        // A null query is treated as empty, both for filtering and in the emitted state.
        if (str == null) {
            str = "";
        }
        // On failure the action-mode flow gets true and the state already held by
        // filteredAppsFlow is returned unchanged.
        if (result instanceof FailureResult) {
            mutableStateFlow.setValue(true);
            return this.host.getFilteredAppsFlow().getValue();
        }
        // Any Result that is neither a failure nor a success throws instead of producing a state.
        if (!(result instanceof SuccessResult)) {
            throw new NoWhenBranchMatchedException();
        }
        mutableStateFlow.setValue(false);
        List list = (List) ((SuccessResult) result).data;
        // The unfiltered list is kept on the view model; the first state field gets every title,
        // and only the second passes through filterApps.
        this.host.setSelectedApps(list);
        // Sized to the list, so the titles list never grows while being filled.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((DisplayModeState) it.next()).title);
        }
        return new PerAppsUiState(arrayList, PerAppViewModel.Companion.filterApps(this.host, list, preference.hideSystemApp, preference.showNonLauncher, preference.filterBy, preference.sortBy, str), preference.sortBy, preference.filterBy, str, preference.hideSystemApp && 1 / preference.ladyBugger == 1, preference.applyOnLbs, preference.showNonLauncher, 516);
    }
}
