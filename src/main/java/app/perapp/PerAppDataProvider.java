/*
 * Zero-argument supplier that reads from the dialog's host activity: the ViewModel store for kind
 * 0, the default creation extras for kind 1 and the default factory for any other kind. View
 * models obtained through it are therefore shared with the activity.
 */
package app.perapp;

public final class PerAppDataProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PerAppSettingsDialog fragment;

    public PerAppDataProvider(PerAppSettingsDialog perAppSettingsDialog, int i) {
        super(0);
        this.kind = i;
        this.fragment = perAppSettingsDialog;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run while it is attached.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
