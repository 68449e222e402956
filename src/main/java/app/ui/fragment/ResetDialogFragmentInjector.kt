package app.ui.fragment

import dagger.hilt.android.components.FragmentComponent

/** The fragment component that injects [ResetDialogFragment] (it has no injected fields). */
typealias ResetDialogFragmentInjector = FragmentComponent
