/*
 * Row holder for AppListAdapter that keeps the row's view binding, its context, a TextHighlighter
 * and the pending icon load, which the adapter sets and disposes.
 */
package app.list;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.disposables.Disposer;
import app.highlight.TextHighlighter;
import app.model.resolution.DisplayModeState;
import recycler.BaseViewHolder;

import ui.widget.ComponentSettings;

public final class AppViewHolder extends BaseViewHolder {
   public final AppListAdapter adapter;
   public final ComponentSettings binding;
   public final Context context;
   public Disposer imageRequest;
   public final TextHighlighter labelFormatter;

   public AppViewHolder(AppListAdapter adapter, ComponentSettings binding) {
      super((FrameLayout) binding.root);
      this.adapter = adapter;
      this.binding = binding;
      this.context = this.itemView.getContext();
      this.labelFormatter = new TextHighlighter(this.context);
   }

   /**
    * Highlights the filter text within subtitle in the name label and within title in the package
    * label; filterText is read at call time, so each call uses the latest search.
    */
   public final void bind(DisplayModeState item) {
      ((TextView) this.binding.appName).setText(this.labelFormatter.highlight(item.subtitle, this.adapter.filterText));
      ((TextView) this.binding.packageId).setText(this.labelFormatter.highlight(item.title, this.adapter.filterText));
   }
}
