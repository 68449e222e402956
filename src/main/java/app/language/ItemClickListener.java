package app.language;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Row click of the language list (kind 0): hands the row to the adapter's onClickListener and
 * makes it the selected row.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final LanguageAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemClickListener(int kind, LanguageAdapter adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        String tag = adapter.getCurrentList().get(position);
        Locale locale = tag.isEmpty() ? null : Locale.forLanguageTag(tag);
        int previous = adapter.selectedPosition;
        boolean selected = position == previous;
        Function1 listener = adapter.onClickListener;
        if (listener != null) listener.invoke(new LanguageItem(position, locale, selected));
        if (!selected) {
            adapter.selectedPosition = position;
            if (previous != -1) adapter.notifyItemChanged(previous);
            adapter.notifyItemChanged(position);
        }
    }
}
