package app.ui.fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Supplier for ResetDialogFragment. Id 0 returns O().h(), id 1 returns O().g(), and any other id
 * returns O().f().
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
                return this.this$0.O().h();
            case 1:
                return this.this$0.O().g();
            default:
                return this.this$0.O().f();
        }
    }
}
