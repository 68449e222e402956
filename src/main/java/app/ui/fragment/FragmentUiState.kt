package app.ui.fragment

/** UI state of a settings fragment, as SuspendDispatch kind 19 forwards it. */
class FragmentUiState
