/*
 * Returns one of the activity's ViewModel lookup pieces, chosen by kind: 0 gives the view model
 * store, 1 the default creation extras, and any other value the default factory. Each call goes
 * through requireActivity, so it throws while no activity is attached.
 */
package app.mirafen;

public final class MiraFenTabProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SchedulePickerDialog viewModel;

    public MiraFenTabProvider(final SchedulePickerDialog viewModel, final int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return viewModel.requireActivity().getViewModelStore();
            case 1:
                return viewModel.requireActivity().getDefaultViewModelCreationExtras();
        }
        return viewModel.requireActivity().getDefaultViewModelProviderFactory();
    }
}
