/*
 * Formats its argument with the percent string resource, using the context of the row's root view;
 * all three branches are identical, so which has no effect on the text.
 */
package app.listeners;

import com.brabetra.gmh.R;

import kotlin.jvm.functions.Function1;

public final class PercentFormatter implements Function1 {
    public final int which;
    public final SettingRow row;

    public PercentFormatter(SettingRow row, int which) {
        this.which = which;
        this.row = row;
    }

    @Override
    public final Object invoke(Object o) {
        int which = this.which;
        SettingRow row = this.row;
        switch (which) {
            case 0:
                return row.root.getContext().getString(R.string.percent, o);
            case 1:
                return row.root.getContext().getString(R.string.percent, o);
            default:
                return row.root.getContext().getString(R.string.percent, o);
        }
    }
}
