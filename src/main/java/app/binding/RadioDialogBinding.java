package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.widget.RadioItemView;
import dev.oneuiproject.oneui.widget.RadioItemViewGroup;
import dev.oneuiproject.oneui.widget.SwitchItemView;

/**
 * Binding for view_perapp_filter_dialog (per-app filter and sort); PerAppFilterDialog uses it as
 * ViewPerappFilterDialogBinding.
 */
public final class RadioDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadioItemViewGroup rgFilter;

  @NonNull
  public final RadioItemViewGroup filterGroup;

  @NonNull
  public final RadioItemView filterAll;

  @NonNull
  public final RadioItemView filterDefault;

  @NonNull
  public final RadioItemView filterDefaultButton;

  @NonNull
  public final RadioItemView filterCustom;

  @NonNull
  public final RadioItemView filterCustomButton;

  @NonNull
  public final RadioItemViewGroup rgSort;

  @NonNull
  public final RadioItemViewGroup sortGroup;

  @NonNull
  public final RadioItemView sortName;

  @NonNull
  public final RadioItemView sortByNameButton;

  @NonNull
  public final RadioItemView sortRefreshrate;

  @NonNull
  public final SwitchItemView swShowNoLauncher;

  @NonNull
  public final SwitchItemView firstSwitchItem;

  @NonNull
  public final SwitchItemView swShowSystem;

  @NonNull
  public final SwitchItemView secondSwitchItem;

  public RadioDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioItemViewGroup rgFilter, @NonNull RadioItemView filterAll, @NonNull RadioItemView filterDefault, @NonNull RadioItemView filterCustom, @NonNull RadioItemViewGroup rgSort, @NonNull RadioItemView sortName, @NonNull RadioItemView sortRefreshrate, @NonNull SwitchItemView swShowNoLauncher, @NonNull SwitchItemView swShowSystem) {
    this.root = rootView;
    this.rgFilter = rgFilter;
    this.filterGroup = rgFilter;
    this.filterAll = filterAll;
    this.filterDefault = filterDefault;
    this.filterDefaultButton = filterDefault;
    this.filterCustom = filterCustom;
    this.filterCustomButton = filterCustom;
    this.rgSort = rgSort;
    this.sortGroup = rgSort;
    this.sortName = sortName;
    this.sortByNameButton = sortName;
    this.sortRefreshrate = sortRefreshrate;
    this.swShowNoLauncher = swShowNoLauncher;
    this.firstSwitchItem = swShowNoLauncher;
    this.swShowSystem = swShowSystem;
    this.secondSwitchItem = swShowSystem;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RadioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_perapp_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first ID not found, and ClassCastException when the
   * top view is not a LinearLayout.
   */
  @NonNull
  public static RadioDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.rg_filter;
    missingId: {
      RadioItemViewGroup rgFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgFilter == null) {
        break missingId;
      }

      id = R.id.filter_all;
      RadioItemView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_default;
      RadioItemView filterDefault = ViewBindings.findChildViewById(rootView, id);
      if (filterDefault == null) {
        break missingId;
      }

      id = R.id.filter_custom;
      RadioItemView filterCustom = ViewBindings.findChildViewById(rootView, id);
      if (filterCustom == null) {
        break missingId;
      }

      id = R.id.rg_sort;
      RadioItemViewGroup rgSort = ViewBindings.findChildViewById(rootView, id);
      if (rgSort == null) {
        break missingId;
      }

      id = R.id.sort_name;
      RadioItemView sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.sort_refreshrate;
      RadioItemView sortRefreshrate = ViewBindings.findChildViewById(rootView, id);
      if (sortRefreshrate == null) {
        break missingId;
      }

      id = R.id.sw_show_no_launcher;
      SwitchItemView swShowNoLauncher = ViewBindings.findChildViewById(rootView, id);
      if (swShowNoLauncher == null) {
        break missingId;
      }

      id = R.id.sw_show_system;
      SwitchItemView swShowSystem = ViewBindings.findChildViewById(rootView, id);
      if (swShowSystem == null) {
        break missingId;
      }

      return new RadioDialogBinding((LinearLayout) rootView, rgFilter, filterAll, filterDefault, filterCustom, rgSort, sortName, sortRefreshrate, swShowNoLauncher, swShowSystem);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
