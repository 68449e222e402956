/*
 * Two-argument function that unboxes two Booleans and passes them, with the stored function, to
 * SelectableItem.a when kind is 0, or to SelectableItem.c for any other kind.
 */
package app.disposables;

import androidx.picker.loader.select.SelectableItem;

public final class SelectableItemFunction implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final kotlin.jvm.functions.Function1 function;

    public SelectableItemFunction(kotlin.jvm.functions.Function1 callback, int i) {
        this.kind = i;
        this.function = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Both values are unboxed before the switch, so a null in either argument throws before
        // anything is forwarded.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        switch (i) {
            case 0:
                return SelectableItem.a(this.function, booleanValue, booleanValue2);
            default:
                return SelectableItem.c(this.function, booleanValue, booleanValue2);
        }
    }
}
