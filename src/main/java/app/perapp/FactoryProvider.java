/*
 * Zero-argument provider that supplies a view model lookup from the PerAppFilterDialog's hosting
 * activity. Id 0 gives its ViewModelStore, 1 its default creation extras, and any other id its
 * default factory, so the view model is scoped to the activity rather than to the dialog.
 */
package app.perapp;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {

    public final int id;
    public final PerAppFilterDialog dialog;

    public FactoryProvider(PerAppFilterDialog perAppFilterDialog, int i) {
        super(0);
        this.id = i;
        this.dialog = perAppFilterDialog;
    }

    @Override
    public final Object invoke() {

        int i = this.id;
        PerAppFilterDialog perAppFilterDialog = this.dialog;
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException when the dialog is not attached, so
                // this may only be invoked while it is attached.
                return perAppFilterDialog.requireActivity().getViewModelStore();
            case 1:
                return perAppFilterDialog.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return perAppFilterDialog.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
