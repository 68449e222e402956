package app.perapp

import app.perapp.live.SearchSuspendLambda
import app.uistate.PerAppsUiState
import kotlin.coroutines.Continuation

/**
 * The combine step of the per-app list (load result, per-app prefs, search text -> ui state);
 * SearchSuspendLambda does the work, kinds 0 and 1 alike.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ComboEmitter(kind: Int, continuation: Continuation<*>?, viewModel: PerAppViewModel) =
    SearchSuspendLambda(kind, continuation, viewModel) as suspend (Any?, Any?, String?) -> PerAppsUiState
