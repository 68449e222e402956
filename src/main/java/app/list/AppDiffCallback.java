/*
 * DiffUtil callback for DisplayModeState rows: items match by title, contents by spec, and every
 * content change is reported as MODE_CHANGED, so only the mode text is rebound.
 */
package app.list;

import app.model.resolution.DisplayModeState;
import app.qstile.reorder.ItemDiffCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AppDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Object> {
   public static final AppDiffCallback instance = new AppDiffCallback();

   @Override
   public boolean areItemsTheSame(Object oldItem, Object newItem) {
      return ((DisplayModeState) oldItem).title.equals(((DisplayModeState) newItem).title);
   }

   @Override
   public boolean areContentsTheSame(Object oldItem, Object newItem) {
      // Null-safe equality, so two null specs count as equal.
      return Intrinsics.areEqual(((DisplayModeState) oldItem).spec, ((DisplayModeState) newItem).spec);
   }

   @Override
   public Object getChangePayload(Object oldItem, Object newItem) {
      return ItemPayload.MODE_CHANGED;
   }
}
