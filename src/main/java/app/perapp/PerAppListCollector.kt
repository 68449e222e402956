package app.perapp

import app.uistate.PerAppsUiState
import com.brabetra.gmh.ui.perapp.PerAppActivity
import kotlin.coroutines.Continuation

/** The names PerAppLaunchAction collects with: PerAppSearchCollector kind 1 and PerAppToggleCollector, typed for collectLatest. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun PerAppListCollector(activity: PerAppActivity, completion: Continuation<*>?) =
    PerAppSearchCollector(activity, completion) as suspend (PerAppsUiState) -> Unit

@Suppress("UNCHECKED_CAST", "FunctionName")
fun PerAppStateCollector(activity: PerAppActivity, completion: Continuation<*>?, kind: Int) =
    PerAppToggleCollector(activity, completion, kind) as suspend (Boolean) -> Unit
