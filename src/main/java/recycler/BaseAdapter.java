package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter whose rows are BaseViewHolders. */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
