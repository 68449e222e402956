/*
 * Zero-argument provider that supplies a view model lookup from the RefreshRatesFragment's
 * activity. Id 0 yields the ViewModelStore, 1 the default creation extras, and any other id the
 * default factory, so the view model is shared with the activity. requireActivity throws if the
 * fragment is detached when this is invoked.
 */
package app.perapp;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RepositoryProvider extends Lambda implements Function0 {

    public final int id;
    public final RefreshRatesFragment host;

    public RepositoryProvider(RefreshRatesFragment fragment, int i) {
        super(0);
        this.id = i;
        this.host = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        RefreshRatesFragment fragment = this.host;
        switch (i) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
