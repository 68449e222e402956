package app.ui.holder;

import android.widget.LinearLayout;

import app.worker.ServiceHolder;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ResolutionHolder extends ViewHolder {
    public final ServiceHolder binding;

    public ResolutionHolder(ServiceHolder binding) {
        // The binding root must be a LinearLayout, or construction throws ClassCastException.
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
