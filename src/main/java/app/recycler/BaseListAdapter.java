package app.recycler;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import recycler.BaseViewHolder;

/** A list adapter whose list is diffed in the background; {@link #differ} holds the shown list. */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final ListDiffer differ;

    protected BaseListAdapter(DiffUtil.ItemCallback diffCallback) {
        this.differ = new ListDiffer(this, diffCallback);
    }

    public Object getItem(int position) {
        return differ.readOnlyList.get(position);
    }

    @Override
    public int getItemCount() {
        return differ.readOnlyList.size();
    }

    public void submitList(List list) {
        differ.inner.submitList(list);
    }

    /** submitList under the short name some callers use. */
    public void u(List list) {
        submitList(list);
    }

    public static final class ListDiffer {
        /** The list shown now; replaced when a submitted list has been applied. */
        public List readOnlyList = Collections.emptyList();
        final AsyncListDiffer inner;

        ListDiffer(RecyclerView.Adapter adapter, DiffUtil.ItemCallback diffCallback) {
            inner = new AsyncListDiffer(adapter, diffCallback);
            inner.addListListener((previous, current) -> readOnlyList = current);
        }
    }
}
