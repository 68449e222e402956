/*
 * Binds one ShortcutUiState to a SwitchItemView row of the reorder list. It sets the title text,
 * the checked state and whether the switch can be used, and highlights the background when the
 * row's position matches the controller's draggedPosition.
 */
package app.qstile.reorder;

import android.graphics.drawable.Drawable;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.widget.SwitchItemView;

import app.tasks.DialogBinding;

import app.profiles.ShortcutUiState;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ReorderViewHolder extends ViewHolder {
    public final ReorderController host;
    public final DialogBinding binding;
    /**
     * This is true only while bind runs, so ToggleListener kind 0 ignores the checked change that
     * setChecked causes.
     */
    public boolean updating;

    public ReorderViewHolder(ReorderController host, DialogBinding binding) {
        super((SwitchItemView) binding.root);
        this.host = host;
        this.binding = binding;
    }

    public void bind(ShortcutUiState item) {
        final boolean enabled = item.enabledFlag;

        updating = true;
        SwitchItemView view = (SwitchItemView) binding.root;
        // The title is the resource string plus " - " and the subtitle when one is set. "X" with
        // subtitle "Y" shows "X - Y"; with a null subtitle it shows just "X".
        view.setTitle(new StringBuilder()
                .append(view.getContext().getString(item.shortcut.titleRes))
                .append(item.shortcut.subtitle != null ? " - " + item.shortcut.subtitle : "")
                .toString());
        view.setChecked(enabled);
        // Checked rows stay usable. Unchecked rows are disabled once enabledCount reaches
        // maxEnabled (for example, a max of 3 with 3 enabled), and a disabled row also cannot be
        // dragged.
        view.setEnabled(enabled || host.enabledCount<host.maxEnabled);

        Integer dragged = host.draggedPosition;
        int i = this.d();
        boolean dragging = dragged != null && dragged == i;
        setHighlighted(dragging);

        updating = false;
    }

    public void setHighlighted(boolean selected) {
        SwitchItemView self = (SwitchItemView) binding.root;
        Drawable bg = selected
                ? self.getContext().getDrawable(R.drawable.gmh_reorder_item_bg)
                : null;
        // A null background removes the highlight.
        self.setBackground(bg);
    }

    /** Shrunk name the decompiled code calls for RecyclerView.ViewHolder.getBindingAdapterPosition. */
    public final int d() {
        return getBindingAdapterPosition();
    }
}
