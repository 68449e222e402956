package uistate

/** The about screen while its data is being loaded. */
data object LoadingState : UiState
