/*
 * Holds one language row's binding and the check drawable, which is loaded once per holder from
 * the row text view's context. It also keeps the locale list that the adapter stores on each bind
 * of a non-empty tag.
 */
package app.language;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabetra.gmh.R;

import app.tasks.DialogBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LanguageViewHolder extends ViewHolder {
    public final Drawable selectedIcon;
    public final DialogBinding binding;
    public w0.c_2 localeList;

    public LanguageViewHolder(DialogBinding binding){
        super((LinearLayout) binding.root);
        this.binding = binding;
        selectedIcon = ((TextView)binding.child).getContext().getDrawable(R.drawable.ic_gmh_item_selected);
    }
}
