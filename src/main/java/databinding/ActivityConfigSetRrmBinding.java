package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.layout.ToolbarLayout;

import y4.ActivityBinding;

/**
 * Binding for activity_config_set_rrm (Tasker refresh-rate-mode action): one radio button per mode and
 * an info line shown when the settings permission is missing.
 */
public final class ActivityConfigSetRrmBinding implements ViewBinding, ActivityBinding {
  @NonNull
  public final ToolbarLayout root;

  @NonNull
  public final TextView info;

  @NonNull
  public final RadioGroup rgRefreshRateMode;

  @NonNull
  public final RadioButton rbStandard;

  @NonNull
  public final RadioButton rbAdaptive;

  @NonNull
  public final RadioButton rbHigh;

  public ActivityConfigSetRrmBinding(@NonNull ToolbarLayout rootView, @NonNull TextView info, @NonNull RadioGroup rgRefreshRateMode, @NonNull RadioButton rbStandard, @NonNull RadioButton rbAdaptive, @NonNull RadioButton rbHigh) {
    this.root = rootView;
    this.info = info;
    this.rgRefreshRateMode = rgRefreshRateMode;
    this.rbStandard = rbStandard;
    this.rbAdaptive = rbAdaptive;
    this.rbHigh = rbHigh;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityConfigSetRrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigSetRrmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_config_set_rrm, parent, false);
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
  public static ActivityConfigSetRrmBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.nsv;
    missingId: {
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_rrm_info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.rg_refresh_rate_mode;
      RadioGroup rgRefreshRateMode = ViewBindings.findChildViewById(rootView, id);
      if (rgRefreshRateMode == null) {
        break missingId;
      }

      id = R.id.rb_standard;
      RadioButton rbStandard = ViewBindings.findChildViewById(rootView, id);
      if (rbStandard == null) {
        break missingId;
      }

      id = R.id.rb_adaptive;
      RadioButton rbAdaptive = ViewBindings.findChildViewById(rootView, id);
      if (rbAdaptive == null) {
        break missingId;
      }

      id = R.id.rb_high;
      RadioButton rbHigh = ViewBindings.findChildViewById(rootView, id);
      if (rbHigh == null) {
        break missingId;
      }

      return new ActivityConfigSetRrmBinding((ToolbarLayout) rootView, info, rgRefreshRateMode, rbStandard, rbAdaptive, rbHigh);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
