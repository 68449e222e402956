package com.brabetra.gmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui._core.views.widget.GmhRadioButton;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.RoundedLinearLayout;

/**
 * Binding for activity_reso_qs (resolution quick-settings tile): the tile-behaviour options, the
 * resolution rows and the two stubs of which one becomes the tile item.
 */
public final class ActivityResoQsBinding implements ViewBinding {
  @NonNull
  public final ToolbarLayout root;

  @NonNull
  public final TextView catTitleResoOpts;

  @NonNull
  public final RoundedLinearLayout containerEnabledReso;

  @NonNull
  public final GmhRadioButton rbShowChoices;

  @NonNull
  public final GmhRadioButton choicesRadioButton;

  @NonNull
  public final GmhRadioButton rbSwImm;

  @NonNull
  public final ViewStub stubViewCardItem;

  @NonNull
  public final ViewStub stubViewSwitchItem;

  @NonNull
  public final RoundedLinearLayout tilesContainer;

  public ActivityResoQsBinding(@NonNull ToolbarLayout rootView, @NonNull TextView catTitleResoOpts, @NonNull RoundedLinearLayout containerEnabledReso, @NonNull GmhRadioButton rbShowChoices, @NonNull GmhRadioButton rbSwImm, @NonNull ViewStub stubViewCardItem, @NonNull ViewStub stubViewSwitchItem, @NonNull RoundedLinearLayout tilesContainer) {
    this.root = rootView;
    this.catTitleResoOpts = catTitleResoOpts;
    this.containerEnabledReso = containerEnabledReso;
    this.rbShowChoices = rbShowChoices;
    this.choicesRadioButton = rbShowChoices;
    this.rbSwImm = rbSwImm;
    this.stubViewCardItem = stubViewCardItem;
    this.stubViewSwitchItem = stubViewSwitchItem;
    this.tilesContainer = tilesContainer;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityResoQsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResoQsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reso_qs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first ID not found, and ClassCastException when the
   * top view is not a ToolbarLayout.
   */
  @NonNull
  public static ActivityResoQsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.cat_title_reso_opts;
    missingId: {
      TextView catTitleResoOpts = ViewBindings.findChildViewById(rootView, id);
      if (catTitleResoOpts == null) {
        break missingId;
      }

      id = R.id.container_enabled_reso;
      RoundedLinearLayout containerEnabledReso = ViewBindings.findChildViewById(rootView, id);
      if (containerEnabledReso == null) {
        break missingId;
      }

      id = R.id.rb_show_choices;
      GmhRadioButton rbShowChoices = ViewBindings.findChildViewById(rootView, id);
      if (rbShowChoices == null) {
        break missingId;
      }

      id = R.id.rb_sw_imm;
      GmhRadioButton rbSwImm = ViewBindings.findChildViewById(rootView, id);
      if (rbSwImm == null) {
        break missingId;
      }

      id = R.id.stub_view_card_item;
      ViewStub stubViewCardItem = ViewBindings.findChildViewById(rootView, id);
      if (stubViewCardItem == null) {
        break missingId;
      }

      id = R.id.stub_view_switch_item;
      ViewStub stubViewSwitchItem = ViewBindings.findChildViewById(rootView, id);
      if (stubViewSwitchItem == null) {
        break missingId;
      }

      id = R.id.tiles_container;
      RoundedLinearLayout tilesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tilesContainer == null) {
        break missingId;
      }

      return new ActivityResoQsBinding((ToolbarLayout) rootView, catTitleResoOpts, containerEnabledReso, rbShowChoices, rbSwImm, stubViewCardItem, stubViewSwitchItem, tilesContainer);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
