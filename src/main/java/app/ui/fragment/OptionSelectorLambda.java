package app.ui.fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Supplier of ResetDialogFragment's activity view model. Id 0 returns the activity's view-model
 * store, id 1 its default creation extras, and any other id its default view-model factory.
 */
public final class OptionSelectorLambda extends Lambda implements Function0 {
    public final int id;
    public final ResetDialogFragment this$0;

    public OptionSelectorLambda(ResetDialogFragment resetDialogFragment, int i) {
        super(0);
        this.id = i;
        this.this$0 = resetDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return this.this$0.requireActivity().getViewModelStore();
            case 1:
                return this.this$0.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.this$0.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
