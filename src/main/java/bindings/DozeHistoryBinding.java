package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.layout.ToolbarLayout;

/**
 * Binding for activity_doze_hist: the history list and the empty-state text shown instead of it.
 */
public final class DozeHistoryBinding implements ViewBinding {
  @NonNull
  public final ToolbarLayout root;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final NestedScrollView nsvNoItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoItem;

  public DozeHistoryBinding(@NonNull ToolbarLayout rootView, @NonNull NestedScrollView nsvNoItem, @NonNull RecyclerView recyclerView, @NonNull TextView tvNoItem) {
    this.root = rootView;
    this.toolbarLayout = rootView;
    this.nsvNoItem = nsvNoItem;
    this.recyclerView = recyclerView;
    this.tvNoItem = tvNoItem;
  }

  /**
   * The argument order DozeHistoryActivity builds the binding with; toolbarLayout is the root again.
   */
  public DozeHistoryBinding(@NonNull ToolbarLayout rootView, @NonNull NestedScrollView nsvNoItem,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarLayout toolbarLayout,
      @NonNull TextView tvNoItem) {
    this(rootView, nsvNoItem, recyclerView, tvNoItem);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DozeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DozeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doze_hist, parent, false);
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
  public static DozeHistoryBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.nsvNoItem;
    missingId: {
      NestedScrollView nsvNoItem = ViewBindings.findChildViewById(rootView, id);
      if (nsvNoItem == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoItem;
      TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItem == null) {
        break missingId;
      }

      return new DozeHistoryBinding((ToolbarLayout) rootView, nsvNoItem, recyclerView, tvNoItem);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
