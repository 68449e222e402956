package q3;

import androidx.recyclerview.widget.DiffUtil;

/** Shrunk name the decompiled code uses for DiffUtil.ItemCallback, with its two checks as b and d. */
public abstract class b_2<T> extends DiffUtil.ItemCallback<T> {

    public abstract boolean b(T oldItem, T newItem);

    public abstract boolean d(T oldItem, T newItem);

    @Override
    public final boolean areItemsTheSame(T oldItem, T newItem) {
        return b(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(T oldItem, T newItem) {
        return d(oldItem, newItem);
    }
}
