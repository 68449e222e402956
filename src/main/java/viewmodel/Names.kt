// The names SuspendBlockLambda (app/worker/live) imports the doze whitelist screen's state and view model by.
package viewmodel

typealias AppsUiState = app.doze2.DozeWhiteListUiState
typealias AppsViewModel = app.doze2.DozeWhiteViewModel

/** The whitelist screen's state holder and its rows, under the names the whitelist block reads them. */
val app.doze2.DozeWhiteViewModel.uiState get() = _itemsFlow
val app.doze2.DozeWhiteListUiState.apps: List<app.backup.SystemWhitelistApp> get() = items
