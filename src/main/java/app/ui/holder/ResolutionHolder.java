package app.ui.holder;

import android.widget.LinearLayout;

import app.worker.ServiceHolder;

import q3.y1_2;

public final class ResolutionHolder extends y1_2 {
    public final ServiceHolder binding;

    public ResolutionHolder(ServiceHolder binding) {
        // The binding root must be a LinearLayout, or construction throws ClassCastException.
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
