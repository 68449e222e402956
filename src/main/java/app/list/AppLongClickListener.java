/*
 * Long-press handler for an AppListAdapter row that passes the item's title and current position
 * to the adapter's longClickListener.
 */
package app.list;

import android.view.View;

import app.model.resolution.DisplayModeState;
import app.perapp.PerAppActions;

public final class AppLongClickListener implements View.OnLongClickListener {
   public final AppListAdapter adapter;
   public final AppViewHolder holder;

   public AppLongClickListener(AppListAdapter adapter, AppViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public boolean onLongClick(View v) {
      AppListAdapter adapter = this.adapter;
      PerAppActions listener = adapter.longClickListener;
      if (listener != null) {
         AppViewHolder holder = this.holder;
         listener.invoke(((DisplayModeState) adapter.getItem(holder.getAdapterPosition())).title, holder.getAdapterPosition());
      }

      // Always consumes the press, even when there is no listener, so no tap follows it.
      return true;
   }
}
