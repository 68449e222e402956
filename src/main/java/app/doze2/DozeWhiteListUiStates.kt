package app.doze2

import app.backup.SystemWhitelistApp

/** Copy of the whitelist state with the given list and loading flag. */
fun DozeWhiteListUiState.copy(
    items: List<SystemWhitelistApp> = this.items,
    isLoading: Boolean = this.isLoading
): DozeWhiteListUiState = DozeWhiteListUiState(items, isLoading)
