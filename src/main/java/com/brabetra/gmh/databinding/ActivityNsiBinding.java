package com.brabetra.gmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui._core.views.widget.GmhRadioButton;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.CardItemView;

/**
 * Binding for activity_nsi (network speed indicator): unit and direction choices, the data usage
 * row, and the two stubs of which one becomes the tile item.
 */
public final class ActivityNsiBinding implements ViewBinding {
  @NonNull
  public final ToolbarLayout root;

  @NonNull
  public final GmhRadioButton bitPerSecButton;

  @NonNull
  public final GmhRadioButton bytePerSecButton;

  @NonNull
  public final GmhRadioButton downstreamButton;

  @NonNull
  public final GmhRadioButton upstreamButton;

  @NonNull
  public final GmhRadioButton totalStreamButton;

  @NonNull
  public final CardItemView dataUsageItem;

  @NonNull
  public final ViewStub stubViewCardItem;

  @NonNull
  public final ViewStub stubViewSwitchItem;

  public ActivityNsiBinding(@NonNull ToolbarLayout rootView, @NonNull GmhRadioButton bitPerSecButton, @NonNull GmhRadioButton bytePerSecButton, @NonNull GmhRadioButton downstreamButton, @NonNull GmhRadioButton upstreamButton, @NonNull GmhRadioButton totalStreamButton, @NonNull CardItemView dataUsageItem, @NonNull ViewStub stubViewCardItem, @NonNull ViewStub stubViewSwitchItem) {
    this.root = rootView;
    this.bitPerSecButton = bitPerSecButton;
    this.bytePerSecButton = bytePerSecButton;
    this.downstreamButton = downstreamButton;
    this.upstreamButton = upstreamButton;
    this.totalStreamButton = totalStreamButton;
    this.dataUsageItem = dataUsageItem;
    this.stubViewCardItem = stubViewCardItem;
    this.stubViewSwitchItem = stubViewSwitchItem;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNsiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNsiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nsi, parent, false);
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
  public static ActivityNsiBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.rb_bit_ps;
    missingId: {
      GmhRadioButton bitPerSecButton = ViewBindings.findChildViewById(rootView, id);
      if (bitPerSecButton == null) {
        break missingId;
      }

      id = R.id.rb_byte_ps;
      GmhRadioButton bytePerSecButton = ViewBindings.findChildViewById(rootView, id);
      if (bytePerSecButton == null) {
        break missingId;
      }

      id = R.id.rb_download;
      GmhRadioButton downstreamButton = ViewBindings.findChildViewById(rootView, id);
      if (downstreamButton == null) {
        break missingId;
      }

      id = R.id.rb_upload;
      GmhRadioButton upstreamButton = ViewBindings.findChildViewById(rootView, id);
      if (upstreamButton == null) {
        break missingId;
      }

      id = R.id.rb_combined;
      GmhRadioButton totalStreamButton = ViewBindings.findChildViewById(rootView, id);
      if (totalStreamButton == null) {
        break missingId;
      }

      id = R.id.civ_data_usage;
      CardItemView dataUsageItem = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageItem == null) {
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

      return new ActivityNsiBinding((ToolbarLayout) rootView, bitPerSecButton, bytePerSecButton, downstreamButton, upstreamButton, totalStreamButton, dataUsageItem, stubViewCardItem, stubViewSwitchItem);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
