/*
 * RecyclerView adapter for DisplayModeState rows that combines a diffing list, selection through
 * SelectionManager, fast-scroll sections through SectionIndexerAdapter and search highlighting
 * through filterText. submitList feeds the differ, the section index and the selection manager's
 * item copy. onCreateViewHolder binds the row views and wires the tap and long-press listeners.
 * Binds either redraw a whole row or, given ItemPayload markers, only the selection state, the
 * highlighted labels or the refresh-rate text. Each holder keeps its icon load, which is disposed
 * when the row is recycled.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.collections.CollectionsKt;
import java.util.Collections;
import app.disposables.Disposer;
import app.functions.ListFunction;
import app.lambdas.BoundFunction;
import app.language.BoundClickListener;
import app.model.resolution.DisplayModeState;
import app.model.resolution.RefreshRateSpec;
import app.perapp.PerAppActions;
import app.perapp.PerAppProvider;
import app.perapp.PerAppToggleListener;
import app.recycler.BaseListAdapter;
import recycler.BaseViewHolder;
import app.selectors.SelectorFunction;
import androidx.collection.ArraySet;
import app.ui.fastscroll.SectionIndexerAdapter;
import app.ui.fastscroll.SelectableAdapter;
import app.ui.fastscroll.SelectionManager;
import androidx.core.view.AndroidUtils;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.widget.SelectableLinearLayout;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import com.brabetra.gmh.ui.perapp.PerAppActivity;

import ui.widget.ComponentSettings;

import v4.IconLoader;

public final class AppListAdapter extends BaseListAdapter implements SelectableAdapter, SectionIndexer {
   /**
    * Turns a submitted list into the values placed in the selection manager's selectedItemsCopy.
    */
   public final ListFunction listConverter;
   /**
    * Passed to sectionIndexer.update on every submit.
    */
   public final boolean animateChanges;
   /**
    * Search text that holders highlight in both labels; rows already on screen show a new value
    * only when rebound, for example through the HIGHLIGHT payload.
    */
   public String filterText;
   public PerAppActions itemClickListener;
   /**
    * Called by AppLongClickListener with the row's title and position; when it is null, a long
    * press does nothing but is still consumed.
    */
   public PerAppActions longClickListener;
   public final SelectionManager selectionHelper;
   public final SectionIndexerAdapter sectionIndexer;
   /** Row tap and long-press callbacks (position); the activity sets and clears them. */
   public Function1<Integer, Unit> onItemClick;
   public Function1<Integer, Unit> onItemLongClick;
   /** True until the first list is submitted. */
   public final MutableStateFlow<Boolean> showProgress = StateFlowKt.MutableStateFlow(Boolean.TRUE);

   public AppListAdapter(PerAppToggleListener selectionListener, PerAppProvider selectionStateProvider) {
      // The differ compares items with AppDiffCallback.
      super(AppDiffCallback.instance);
      this.selectionHelper = new SelectionManager(selectionListener, selectionStateProvider, new SelectorFunction(9), new SelectorFunction(10));
      this.sectionIndexer = new SectionIndexerAdapter(new BoundFunction(27, new ListFunction(4)));
      this.listConverter = new ListFunction(5);
      this.animateChanges = true;
      this.filterText = "";
   }

   /** The per-app screen's adapter; a long press starts selection mode (PerAppActions mode 1). */
   public AppListAdapter(PerAppActivity activity) {
      this(new PerAppToggleListener(activity, 1), new PerAppProvider(activity, 0));
      this.longClickListener = new PerAppActions(this, activity, 1);
   }

   @Override
   public int getItemCount() {
      return this.differ.readOnlyList.size();
   }

   @Override
   public int getPositionForSection(int sectionIndex) {
      return this.sectionIndexer.getPositionForSection(sectionIndex);
   }

   @Override
   public int getSectionForPosition(int position) {
      return this.sectionIndexer.getSectionForPosition(position);
   }

   @Override
   public Object[] getSections() {
      return this.sectionIndexer.getSections();
   }

   @Override
   public void onBindViewHolder(BaseViewHolder holder, int position) {
      AppViewHolder appHolder = (AppViewHolder) holder;
      Object current = this.getItem(position);
      Intrinsics.checkNotNullExpressionValue(current, "getItem(...)");
      DisplayModeState item = (DisplayModeState) current;
      ComponentSettings binding = appHolder.binding;
      SelectableLinearLayout selectableLayout = (SelectableLinearLayout) binding.selectableLayout;
      SelectionManager manager = appHolder.adapter.selectionHelper;
      // Outside selection mode a row is always drawn unselected, whatever selectedItems holds;
      // inside it, a row is selected when its title is in selectedItems.
      selectableLayout.setSelectionMode(manager.selectionEnabled);
      boolean selected;
      if (manager.selectionEnabled) {
         String title = item.title;
         selected = manager.selectedItems.contains(title);
      } else {
         selected = false;
      }

      selectableLayout.setSelected(selected);
      appHolder.bind(item);
      // Kept on the holder so onViewRecycled can dispose this load.
      appHolder.imageRequest = IconLoader.load((ImageView) binding.icon, item.refreshRates);
      TextView modeView = (TextView) binding.mode;
      RefreshRateSpec spec = item.spec;
      Context context = appHolder.context;
      Intrinsics.checkNotNullExpressionValue(context, "context");
      // Gives the same text that the MODE_CHANGED partial bind sets.
      modeView.setText(AndroidUtils.describeRefreshRate(spec, context));
   }

   @Override
   public void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
      AppViewHolder appHolder = (AppViewHolder) holder;
      ComponentSettings binding = appHolder.binding;
      Intrinsics.checkNotNullParameter(payloads, "payloads");
      // Empty payloads mean a full rebind; the set drops repeated markers, so two MODE_CHANGED
      // payloads from batched diffs update the text only once.
      if (!payloads.isEmpty()) {
         Iterator iterator = CollectionsKt.toSet(payloads).iterator();

         while (iterator.hasNext()) {
            Object payload = iterator.next();
            Object current;
            // A payload object matching none of these branches is ignored.
            if (payload == ItemPayload.SELECTION_MODE) {
               String pkg = ((DisplayModeState) this.getItem(position)).title;
               SelectableLinearLayout selectableLayout = (SelectableLinearLayout) binding.selectableLayout;
               SelectionManager manager = appHolder.adapter.selectionHelper;
               selectableLayout.setSelectionMode(manager.selectionEnabled);
               // Animates the check change, where the full bind sets it directly.
               selectableLayout.setSelectedAnimate(manager.selectedItems.contains(pkg));
            } else if (payload == ItemPayload.HIGHLIGHT) {
               current = this.getItem(position);
               Intrinsics.checkNotNullExpressionValue(current, "getItem(...)");
               // Re-highlights both labels against the current filterText.
               appHolder.bind((DisplayModeState) current);
            } else if (payload == ItemPayload.MODE_CHANGED) {
               current = this.getItem(position);
               Intrinsics.checkNotNullExpressionValue(current, "getItem(...)");
               DisplayModeState item = (DisplayModeState) current;
               TextView modeView = (TextView) binding.mode;
               RefreshRateSpec spec = item.spec;
               Context context = appHolder.context;
               Intrinsics.checkNotNullExpressionValue(context, "context");
               modeView.setText(AndroidUtils.describeRefreshRate(spec, context));
            }
         }

      } else {
         this.onBindViewHolder(holder, position);
      }
   }

   @Override
   public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflates without attaching, because RecyclerView attaches the row itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_app_list_item, parent, false);
      // id is set before each lookup, so on failure it names the first missing view: if app_name
      // is absent, the error reports the resource name of R.id.app_name.
      int id = R.id.app_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.app_icon);
      if (icon != null) {
         id = R.id.app_name;
         TextView appName = (TextView) ViewBindings.findChildViewById(view, R.id.app_name);
         if (appName != null) {
            id = R.id.item_layout;
            ConstraintLayout itemLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_layout);
            if (itemLayout != null) {
               id = R.id.mode;
               TextView mode = (TextView) ViewBindings.findChildViewById(view, R.id.mode);
               if (mode != null) {
                  id = R.id.packageId;
                  TextView packageId = (TextView) ViewBindings.findChildViewById(view, R.id.packageId);
                  if (packageId != null) {
                     id = R.id.selectable_layout;
                     SelectableLinearLayout selectableLayout = (SelectableLinearLayout) ViewBindings.findChildViewById(view, R.id.selectable_layout);
                     if (selectableLayout != null) {
                        // The layout's root must be a FrameLayout, or this cast fails.
                        FrameLayout root = (FrameLayout) view;
                        ComponentSettings binding = new ComponentSettings(root, icon, appName, mode, packageId, selectableLayout, 7);
                        AppViewHolder holder = new AppViewHolder(this, binding);
                        BoundClickListener clickListener = new BoundClickListener(12, holder, this);
                        View itemView = holder.itemView;
                        itemView.setOnClickListener(clickListener);
                        // The long-press listener reads the holder's position at the moment of the
                        // press, not at bind time.
                        itemView.setOnLongClickListener(new AppLongClickListener(this, holder));
                        return holder;
                     }
                  }
               }
            }
         }
      }

      // Reached when any required child view is missing; getResourceName turns the recorded id
      // into its name.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public void onViewRecycled(BaseViewHolder holder) {
      AppViewHolder appHolder = (AppViewHolder) holder;
      Intrinsics.checkNotNullParameter(appHolder, "holder");
      Disposer imageRequest = appHolder.imageRequest;
      if (imageRequest != null) {
         // Disposes the icon load that the last full bind started for this holder.
         imageRequest.dispose();
      }

   }

   @Override
   public void submitList(List list) {
      // The superclass hands the list to the differ; the steps below use the list passed in.
      super.submitList(list);
      this.showProgress.setValue(Boolean.FALSE);
      // A null list is treated as empty by both the section index and the selection copy.
      List empty = Collections.EMPTY_LIST;
      List safeList = list != null ? list : empty;
      this.sectionIndexer.update(safeList, this.animateChanges);
      List paths = list != null ? (List) this.listConverter.invoke(list) : empty;
      SelectionManager manager = this.selectionHelper;
      ArraySet items = manager.selectedItemsCopy;
      // selectedItemsCopy is replaced, not merged, so afterwards it holds only values converted
      // from this list.
      items.clear();
      items.addAll(paths);
      if (manager.selectionEnabled) {
         // The manager is told to notify only while selection mode is on.
         manager.notifyState();
      }

   }
}
