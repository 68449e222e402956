package bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui._core.views.widget.GmhBottomNavigationView;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.RoundedFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

/**
 * One class for several small bindings and for a regex match result; classId records which
 * constructor built it. Fields that the role does not use are null.
 * <ul>
 * <li>0: activity_auto_sync (AutoSyncActivity): root, toolbarLayout, nextCard, ctrlSwitch.</li>
 * <li>1: activity_osl (OSLActivity): root, toolbarLayout, container, progressBar.</li>
 * <li>2: activity_app_preference (AppPreferenceActivity): root, toolbarLayout, secondaryView
 * (the fragment container, also container), progressBar.</li>
 * <li>3: activity_list_bottom_nav (LanguageActivity, ShortcutsActivity): root, toolbarLayout,
 * recyclerView, secondaryView and bottomNavigation (the same bottom bar).</li>
 * <li>19: mirafen_time_picker_dialog (MiraFenTimePickerDialog): root, incMirafenThresh and
 * chargeBinding (the same ChargeLimitBinding), timePicker, timePickerTab and tabLayout (the same
 * tab layout).</li>
 * <li>-1: a successful Matcher match; see groupValues().</li>
 * </ul>
 */
public final class AutoSyncBinding implements ViewBinding {
  public final int classId;

  @Nullable
  public final Object root;

  @Nullable
  public final Object rootView;

  @Nullable
  public final Object toolbarLayout;

  @Nullable
  public final Object nextCard;

  @Nullable
  public final Object ctrlSwitch;

  @Nullable
  public final Object container;

  @Nullable
  public final Object secondaryView;

  @Nullable
  public final Object recyclerView;

  @Nullable
  public final Object bottomNavigation;

  @Nullable
  public final Object progressBar;

  @Nullable
  public final Object incMirafenThresh;

  @Nullable
  public final Object chargeBinding;

  @Nullable
  public final Object timePicker;

  @Nullable
  public final Object timePickerTab;

  @Nullable
  public final Object tabLayout;

  @Nullable
  private final Matcher matcher;

  @Nullable
  private final CharSequence input;

  private AutoSyncBinding(int classId, @Nullable View root, @Nullable Object nextCard,
      @Nullable Object ctrlSwitch, @Nullable Object container, @Nullable Object recyclerView,
      @Nullable Object progressBar, @Nullable Object incMirafenThresh, @Nullable Object timePicker,
      @Nullable Object timePickerTab, @Nullable Matcher matcher, @Nullable CharSequence input) {
    this.classId = classId;
    this.root = root;
    this.rootView = root;
    this.toolbarLayout = root instanceof ToolbarLayout ? root : null;
    this.nextCard = nextCard;
    this.ctrlSwitch = ctrlSwitch;
    this.container = container;
    this.secondaryView = container;
    this.recyclerView = recyclerView;
    this.bottomNavigation = classId == 3 ? container : null;
    this.progressBar = progressBar;
    this.incMirafenThresh = incMirafenThresh;
    this.chargeBinding = incMirafenThresh;
    this.timePicker = timePicker;
    this.timePickerTab = timePickerTab;
    this.tabLayout = timePickerTab;
    this.matcher = matcher;
    this.input = input;
  }

  /**
   * The auto-sync screen, in the argument order AutoSyncActivity uses; toolbarLayout is the
   * root again.
   */
  public AutoSyncBinding(@NonNull View rootView, @NonNull View nextCard, @NonNull View ctrlSwitch,
      @NonNull View toolbarLayout) {
    this(0, rootView, nextCard, ctrlSwitch, null, null, null, null, null, null, null, null);
  }

  /**
   * The schedule time-picker dialog. incMirafenThresh is the ChargeLimitBinding of the included
   * charge-limit block.
   */
  public AutoSyncBinding(@NonNull View rootView, @NonNull Object incMirafenThresh,
      @NonNull View timePicker, @NonNull View timePickerTab, int classId) {
    this(classId, rootView, null, null, null, null, null, incMirafenThresh, timePicker,
        timePickerTab, null, null);
  }

  /**
   * A successful full match of matcher on input. The matcher must not be reused afterwards.
   */
  public AutoSyncBinding(@NonNull Matcher matcher, @NonNull CharSequence input) {
    this(-1, null, null, null, null, null, null, null, null, null, matcher, input);
  }

  /**
   * Group 0 (the whole match) followed by every capturing group; a group that did not take part
   * in the match gives "".
   */
  @NonNull
  public List<String> groupValues() {
    if (matcher == null) {
      return Collections.emptyList();
    }
    int count = matcher.groupCount();
    List<String> values = new ArrayList<>(count + 1);
    for (int i = 0; i <= count; i++) {
      String group = matcher.group(i);
      values.add(group == null ? "" : group);
    }
    return values;
  }

  /**
   * Throws IllegalStateException for a match result, which holds no view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    if (!(root instanceof View)) {
      throw new IllegalStateException("AutoSyncBinding " + classId + " holds no view");
    }
    return (View) root;
  }

  /**
   * activity_osl: a ToolbarLayout with a progress bar and a frame for the licence web view.
   */
  @NonNull
  public static AutoSyncBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_osl, null, false);
    int id = R.id.container;
    missingId: {
      RoundedFrameLayout container = ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeslProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      return new AutoSyncBinding(1, (ToolbarLayout) root, null, null, container, null,
          progressBar, null, null, null, null, null);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * activity_app_preference: a ToolbarLayout with a progress bar and the frame that holds the
   * preference fragment.
   */
  @NonNull
  public static AutoSyncBinding inflatePreferences(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_app_preference, null, false);
    int id = R.id.fragment_container;
    missingId: {
      RoundedFrameLayout fragmentContainer = ViewBindings.findChildViewById(root, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeslProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      return new AutoSyncBinding(2, (ToolbarLayout) root, null, null, fragmentContainer, null,
          progressBar, null, null, null, null, null);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * activity_list_bottom_nav: a ToolbarLayout with a list above a bottom navigation bar.
   */
  @NonNull
  public static AutoSyncBinding inflateList(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_list_bottom_nav, null, false);
    int id = R.id.bottom_nav;
    missingId: {
      GmhBottomNavigationView bottomNav = ViewBindings.findChildViewById(root, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AutoSyncBinding(3, (ToolbarLayout) root, null, null, bottomNav, recyclerView,
          null, null, null, null, null, null);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
