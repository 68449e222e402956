package app.tasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.widget.SwitchItemView;

/**
 * One class for several small two-value holders; classId records which constructor built it.
 * As a view binding (26 language row, 28 profile section, 29 text-input dialog, 30 doze whitelist
 * row) it holds root and child, child also being the dialog's input. As an app-scoped helper it
 * holds the application context and, for repositories, the store it reads (a KeyValueStore,
 * HzStateStore or AppDatabase). As a view-model registry it holds providers and keyRegistry.
 */
public final class DialogBinding implements ViewBinding {
  // Which role this holder plays; see the class comment.
  public final int classId;

  @Nullable
  public final Object root;

  @Nullable
  public final Object child;

  @Nullable
  public final Object input;

  @Nullable
  public final Context context;

  @Nullable
  public final Object store;

  @Nullable
  public final Object providers;

  @Nullable
  public final Object keyRegistry;

  /** The row's SwitchItemView for a view binding whose root is one (the shortcut reorder row). */
  @Nullable
  public Object switchView;

  /**
   * A view binding: root is the inflated top view and child the one view looked up in it.
   */
  public DialogBinding(int classId, @NonNull View root, @NonNull View child) {
    this.classId = classId;
    this.root = root;
    this.child = child;
    this.input = child;
    this.switchView = root instanceof SwitchItemView ? root : null;
    this.context = null;
    this.store = null;
    this.providers = null;
    this.keyRegistry = null;
  }

  /**
   * An app-scoped helper that only needs the application context (19: backup-file messages).
   */
  public DialogBinding(@NonNull Context context, int classId) {
    this.classId = classId;
    this.root = null;
    this.child = null;
    this.input = null;
    this.context = context;
    this.store = null;
    this.providers = null;
    this.keyRegistry = null;
  }

  /**
   * A repository: the application context and the store it reads and writes.
   */
  public DialogBinding(@NonNull Context context, @NonNull Object store) {
    this.classId = 0;
    this.root = null;
    this.child = null;
    this.input = null;
    this.context = context;
    this.store = store;
    this.providers = null;
    this.keyRegistry = null;
  }

  /**
   * A view-model registry, as returned by createRegistry(): the provider map and the key
   * registry a DelegatingViewModelFactory is built from.
   */
  public DialogBinding(@NonNull Object providers, @NonNull Object keyRegistry, int classId) {
    this.classId = classId;
    this.root = null;
    this.child = null;
    this.input = null;
    this.context = null;
    this.store = null;
    this.providers = providers;
    this.keyRegistry = keyRegistry;
  }

  /**
   * The root view of a view binding. Throws IllegalStateException for the roles that hold no
   * view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    if (!(root instanceof View)) {
      throw new IllegalStateException("DialogBinding " + classId + " holds no view");
    }
    return (View) root;
  }

  /**
   * Inflates layout_doze_white_item, a single SwitchItemView, as a whitelist row (classId 30).
   * root and child are the same view.
   */
  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.layout_doze_white_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // The cast throws ClassCastException if the layout's top view is not a SwitchItemView.
    SwitchItemView item = (SwitchItemView) view;
    return new DialogBinding(30, item, item);
  }
}
