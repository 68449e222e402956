package app.rates

/** UI state of a profile row, as SuspendDispatch kind 14 forwards it. */
class ProfileUiState
