package app.ui.fragment;

import qe.l_2;

import pe.a_2;

/**
 * Supplier for ResetDialogFragment. Id 0 returns O().h(), id 1 returns O().g(), and any other id
 * returns O().f().
 */
public final class OptionSelectorLambda extends l_2 implements a_2 {
    public final int id;
    public final ResetDialogFragment this$0;

    public OptionSelectorLambda(ResetDialogFragment resetDialogFragment, int i) {
        super(0);
        this.id = i;
        this.this$0 = resetDialogFragment;
    }

    @Override
    public final Object a() {
        switch (id) {
            case 0:
                return this.this$0.O().h();
            case 1:
                return this.this$0.O().g();
            default:
                return this.this$0.O().f();
        }
    }
}
