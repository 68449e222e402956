/*
 * A click listener bound to one ToolbarLayout whose action depends on kind: 0 flips the checked
 * state of toolbar.O, and any other kind calls toolbar.f().
 */
package app.toolbar.select;

import android.view.View;
import android.widget.CompoundButton;

import dev.oneuiproject.oneui.layout.ToolbarLayout;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final ToolbarLayout toolbar;

    public ToolbarClickListener(ToolbarLayout toolbar, int kind) {
        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View view) {
        ToolbarLayout toolbar = this.toolbar;
        switch (kind) {
            case 0:
                CompoundButton compoundButton = toolbar.O;
                // Going through setChecked means any checked-change listener on the button is
                // notified of the flip.
                compoundButton.setChecked(!compoundButton.isChecked());
                return;
            default:
                int layoutFlag = ToolbarLayout.u0;
                toolbar.f();
                return;
        }
    }
}
