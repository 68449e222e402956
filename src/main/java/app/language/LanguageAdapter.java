/*
 * Shows a list of language tags as rows, each with the language's name and, on the selected row, a
 * check icon at the end. onCreateViewHolder inflates a row, checks that its text view exists and
 * attaches a click listener. onBindViewHolder decides selection from selectedPosition, falling
 * back to selectedTag, then writes the name and the icon. The empty tag is shown as the system
 * default entry.
 */
package app.language;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabetra.gmh.R;

import app.tasks.DialogBinding;

import java.util.Locale;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.u_2;

public final class LanguageAdapter extends ListAdapter<String, ViewHolder> {

    public kotlin.jvm.functions.Function1<LanguageItem, kotlin.Unit> onClickListener;
    /**
     * Tag compared against each bound item only while selectedPosition is -1.
     */
    public String selectedTag;
    /**
     * -1 means no row is known yet; the first bind whose item equals selectedTag stores its
     * position here, and later binds compare positions only.
     */
    public int selectedPosition;

    public LanguageAdapter(q3.b_2 itemCallback) {
        super(itemCallback);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LanguageViewHolder vh = (LanguageViewHolder)holder;
        final String itemInfo = (String)getItem(position);

        // Without a known position, the item matching the selected tag becomes the selected one
        final boolean isSelected;
        if (selectedPosition != -1) {
            isSelected = position == selectedPosition;
        } else {
            if (!Intrinsics.areEqual(itemInfo, selectedTag)) {
                isSelected = false;
            } else {
                selectedPosition = position;
                isSelected = true;
            }
        }

        String item = (String)getItem(position);
        final DialogBinding binding = vh.binding;
        TextView textView = (TextView)binding.child;
        final String lt = item;
        // An empty tag stands for following the system language, so it gets a string resource
        // instead of a locale name.
        final boolean isSystemDefault = lt.equals("");
        String displayName;

        if (isSystemDefault) {
            displayName = ((LinearLayout)binding.root).getContext().getString(R.string.system_default);
        } else {
            vh.localeList = w0.c_2.b(lt);
            w0.c_2 locales = vh.localeList;

            Locale locale = locales.a.get(0);
            locales = vh.localeList;

            Locale displayLocale = locales.a.get(0);
            // Both locales come from the first list entry, so the name is written in that language
            // itself.
            displayName = locale.getDisplayName(displayLocale);
        }

        textView.setText(displayName);
        if (isSelected) {
            Drawable first = textView.getCompoundDrawables()[0];
            Drawable second = textView.getCompoundDrawables()[1];
            Drawable icon = vh.selectedIcon;
            // Keeps the start, top and bottom drawables and puts the check icon at the end.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(first, second, icon, textView.getCompoundDrawables()[3]);
        } else {
            // Clears all four sides, not only the end icon.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable)null, (Drawable)null, (Drawable)null, (Drawable)null);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_lang_item, parent, false);
        int id = R.id.app_name;
        TextView appName = (TextView) u_2.e(itemView, id);
        if (appName == null) {
            String resName = itemView.getResources().getResourceName(id);
            // Fails at once when the layout lacks the app_name view, and the message names the
            // missing resource id.
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        } else {
            DialogBinding binding = new DialogBinding(26, (LinearLayout) itemView, appName);
            ViewHolder holder = new LanguageViewHolder(binding);
            holder.itemView.setOnClickListener(new ItemClickListener(0, this, holder));
            return holder;
        }
    }
}
