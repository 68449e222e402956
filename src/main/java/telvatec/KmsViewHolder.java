/*
 * View holder whose item view is the binding's root cast to LinearLayout; it keeps the binding so
 * the adapter can fill its views.
 */
package telvatec;

import android.widget.LinearLayout;

import recycler.BaseViewHolder;

import app.worker.ServiceHolder;

public final class KmsViewHolder extends BaseViewHolder {

    public final ServiceHolder binding;

    public KmsViewHolder(ServiceHolder serviceHolder) {
        super((LinearLayout) serviceHolder.root);
        this.binding = serviceHolder;
    }

}
