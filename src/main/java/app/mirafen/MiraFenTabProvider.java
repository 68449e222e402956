package app.mirafen;

public final class MiraFenTabProvider extends qe.l_2 implements pe.a_2 {
    public final int kind;
    public final SchedulePickerDialog viewModel;

    public MiraFenTabProvider(final SchedulePickerDialog viewModel, final int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object a() {
        // Kind 0 returns h(), kind 1 returns g(), and any other kind falls through to f().
        switch (kind) {
            case 0:
                return viewModel.O().h();
            case 1:
                return viewModel.O().g();
        }
        return viewModel.O().f();
    }
}
