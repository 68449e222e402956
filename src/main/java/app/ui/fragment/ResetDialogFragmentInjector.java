package app.ui.fragment;

/** Marks the fragment component that injects {@link ResetDialogFragment} (it has no injected fields). */
public interface ResetDialogFragmentInjector {
}
