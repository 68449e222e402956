package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.RoundedLinearLayout;

import y4.ActivityBinding;

/**
 * Binding for activity_config_set_mirafen: a toolbar screen holding the charge-limit block, bound as
 * content through ChargeLimitBinding.
 */
public final class PlainToolbarBinding implements ViewBinding, ActivityBinding {
  @NonNull
  public final ToolbarLayout root;

  @NonNull
  public final ToolbarLayout toolbar;

  @NonNull
  public final RoundedLinearLayout contentRoot;

  @NonNull
  public final ChargeLimitBinding content;

  public PlainToolbarBinding(@NonNull ToolbarLayout rootView, @NonNull RoundedLinearLayout contentRoot) {
    this.root = rootView;
    this.toolbar = rootView;
    this.contentRoot = contentRoot;
    this.content = ChargeLimitBinding.inflate(contentRoot);
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PlainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_config_set_mirafen, parent, false);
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
  public static PlainToolbarBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.nsv;
    missingId: {
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.incMirafenThresh;
      RoundedLinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      return new PlainToolbarBinding((ToolbarLayout) rootView, contentRoot);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
