package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.widget.RadioItemView;
import dev.oneuiproject.oneui.widget.RadioItemViewGroup;

/**
 * Binding for fragment_upd_sett, the update-channel sheet (built by DependencyFactory). The radio
 * group and the save button are also reachable under the names the sheet's code uses.
 */
public final class UpdateChannelViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout anchor;

  @NonNull
  public final RadioItemViewGroup rgUpdChan;

  @NonNull
  public final RadioItemViewGroup radioGroup;

  @NonNull
  public final RadioItemViewGroup channelGroup;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button switchView;

  public UpdateChannelViewBinding(@NonNull LinearLayout rootView, @NonNull RadioItemViewGroup rgUpdChan, @NonNull Button saveButton) {
    this.root = rootView;
    this.anchor = rootView;
    this.rgUpdChan = rgUpdChan;
    this.radioGroup = rgUpdChan;
    this.channelGroup = rgUpdChan;
    this.saveButton = saveButton;
    this.switchView = saveButton;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static UpdateChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateChannelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upd_sett, parent, false);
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
  public static UpdateChannelViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.rb_alpha;
    missingId: {
      RadioItemView rbAlpha = ViewBindings.findChildViewById(rootView, id);
      if (rbAlpha == null) {
        break missingId;
      }

      id = R.id.rb_beta;
      RadioItemView rbBeta = ViewBindings.findChildViewById(rootView, id);
      if (rbBeta == null) {
        break missingId;
      }

      id = R.id.rb_stable;
      RadioItemView rbStable = ViewBindings.findChildViewById(rootView, id);
      if (rbStable == null) {
        break missingId;
      }

      id = R.id.rg_upd_chan;
      RadioItemViewGroup rgUpdChan = ViewBindings.findChildViewById(rootView, id);
      if (rgUpdChan == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new UpdateChannelViewBinding((LinearLayout) rootView, rgUpdChan, saveButton);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
