/*
 * RecyclerView holder that keeps the inflated LayoutDozeHistoryItemBinding and uses its root as
 * the item view, so binding code can reach child views through the binding.
 */
package app.ui.holder;

import android.widget.LinearLayout;

import com.brabetra.gmh.databinding.LayoutDozeHistoryItemBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ResolutionHolder extends ViewHolder {
    public final LayoutDozeHistoryItemBinding binding;

    public ResolutionHolder(LayoutDozeHistoryItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
