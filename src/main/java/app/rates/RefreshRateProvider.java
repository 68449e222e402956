/*
 * Supplies one value on demand, chosen by mode: 0 gives the host activity's ViewModelStore, 1 its
 * default CreationExtras, 2 its default ViewModelProvider.Factory, and anything else the fragment
 * itself. Because of requireActivity, modes 0 to 2 throw IllegalStateException when the fragment
 * is not attached.
 */
package app.rates;

import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshRateProvider extends Lambda implements Function0 {
    public final int mode;
    public final FragmentRefreshRates fragment;

    public RefreshRateProvider(FragmentRefreshRates fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return fragment;
        }
    }
}
