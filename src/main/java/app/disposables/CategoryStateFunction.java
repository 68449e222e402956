/*
 * Single-argument function that unboxes a Boolean and passes it, with the stored item, to
 * CategorySelectableItem.d when kind is 0, or to e for any other kind.
 */
package app.disposables;

import androidx.picker.loader.select.CategorySelectableItem;

public final class CategoryStateFunction implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final CategorySelectableItem item;

    public CategoryStateFunction(CategorySelectableItem item, int i) {
        this.kind = i;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // A null argument fails here on unboxing, before either call is made.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return CategorySelectableItem.d(this.item, booleanValue);
            default:
                return CategorySelectableItem.e(this.item, booleanValue);
        }
    }
}
