/*
 * Zero-argument function that resolves a Lazy ProviderState on each invoke and returns either its
 * store or its default extras. Which one is decided by caseIndex, fixed at construction. Nothing
 * is read in the constructor, so the Lazy is first resolved on the first invoke.
 */
package app.rates;

import app.worker.ProviderState;
import app.worker.ProviderValue;

import be.Lazy;

import c2.ProviderDefaults;

import pe.Function0;

import qe.Lambda;

public final class ResultProvider extends Lambda implements Function0 {

    /**
     * Only 0, 2 and 4 select the store. Every other value, including negatives and anything above
     * 5, reaches the default branch; for example, 6 yields extras.
     */
    public final int caseIndex;
    public final Object lazySource;

    public ResultProvider(Lazy lazySource, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.lazySource = lazySource;
    }

    // Even cases return the owner's store, odd cases its default extras.
    @Override
    public final Object invoke() {
        int index = caseIndex;

        Lazy lazy = (Lazy) this.lazySource;
        switch (index) {
            case 0:
                return ((ProviderState) lazy.getValue()).getStore();
            case 1: {
                ProviderState state = (ProviderState) lazy.getValue();
                // A state that is not a ProviderValue, including a null state, has no extras of
                // its own, so ProviderDefaults.EMPTY is returned.
                ProviderValue value = state instanceof ProviderValue
                        ? (ProviderValue) state
                        : null;
                return (value != null) ? value.getDefaultExtras()
                        : ProviderDefaults.EMPTY;
            }
            case 2:
                return ((ProviderState) lazy.getValue()).getStore();
            case 3: {
                ProviderState state = (ProviderState) lazy.getValue();
                ProviderValue value = state instanceof ProviderValue
                        ? (ProviderValue) state
                        : null;
                return (value != null) ? value.getDefaultExtras()
                        : ProviderDefaults.EMPTY;
            }
            case 4:
                return ((ProviderState) lazy.getValue()).getStore();
            default: {
                ProviderState state = (ProviderState) lazy.getValue();
                ProviderValue value = state instanceof ProviderValue
                        ? (ProviderValue) state
                        : null;
                return (value != null) ? value.getDefaultExtras()
                        : ProviderDefaults.EMPTY;
            }
        }
    }

}
