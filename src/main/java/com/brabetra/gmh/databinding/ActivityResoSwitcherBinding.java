package com.brabetra.gmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.SwitchItemView;
import dev.oneuiproject.oneui.widget.TipsCard;

/**
 * Binding for activity_reso_switcher: the apply button, the pixels tip, the resolution radio group
 * and the quick settings tile item.
 */
public final class ActivityResoSwitcherBinding implements ViewBinding {
  @NonNull
  public final ToolbarLayout root;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final Button btnApplyReso;

  @NonNull
  public final TipsCard pixelsTip;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SwitchItemView switchItem;

  public ActivityResoSwitcherBinding(@NonNull ToolbarLayout rootView, @NonNull Button btnApplyReso, @NonNull TipsCard pixelsTip,
      @NonNull RadioGroup radioGroup, @NonNull SwitchItemView switchItem) {
    this.root = rootView;
    this.toolbarLayout = rootView;
    this.btnApplyReso = btnApplyReso;
    this.pixelsTip = pixelsTip;
    this.radioGroup = radioGroup;
    this.switchItem = switchItem;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityResoSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResoSwitcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reso_switcher, parent, false);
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
  public static ActivityResoSwitcherBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.btn_apply_reso;
    missingId: {
      Button btnApplyReso = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyReso == null) {
        break missingId;
      }

      id = R.id.pixels_tip;
      TipsCard pixelsTip = ViewBindings.findChildViewById(rootView, id);
      if (pixelsTip == null) {
        break missingId;
      }

      id = R.id.rg_reso;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sw_reso_qs;
      SwitchItemView switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      return new ActivityResoSwitcherBinding((ToolbarLayout) rootView, btnApplyReso, pixelsTip, radioGroup, switchItem);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
