package uistate

/** A state of the about screen: loading, or the data loaded by its repository. */
interface UiState
