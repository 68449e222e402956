package suggestlayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

/**
 * Binding for view_single_suggest: a suggestion with its title, a close button and a row for its action buttons.
 */
public final class SingleSuggestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView title;

  public SingleSuggestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonContainer, @NonNull ImageView closeButton, @NonNull TextView title) {
    this.root = rootView;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.title = title;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SingleSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_single_suggest, parent, false);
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
  public static SingleSuggestBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.suggest_buttons;
    missingId: {
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.suggest_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.suggest_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SingleSuggestBinding((LinearLayout) rootView, buttonContainer, closeButton, title);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
