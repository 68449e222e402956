package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Plain RecyclerView holder the app's list holders extend. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
