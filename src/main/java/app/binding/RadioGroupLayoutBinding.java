package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.layout.ToolbarLayout;

import y4.ActivityBinding;

/**
 * Binding for activity_config_set_reso: a toolbar screen with one radio group that the activity fills
 * with one button per resolution.
 */
public final class RadioGroupLayoutBinding implements ViewBinding, ActivityBinding {
  @NonNull
  public final ToolbarLayout root;

  @NonNull
  public final ToolbarLayout toolbar;

  @NonNull
  public final RadioGroup radioGroup;

  public RadioGroupLayoutBinding(@NonNull ToolbarLayout rootView, @NonNull RadioGroup radioGroup) {
    this.root = rootView;
    this.toolbar = rootView;
    this.radioGroup = radioGroup;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RadioGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_config_set_reso, parent, false);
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
  public static RadioGroupLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.nsv;
    missingId: {
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rg_reso;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new RadioGroupLayoutBinding((ToolbarLayout) rootView, radioGroup);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
