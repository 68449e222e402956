package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui._core.views.widget.GmhRadioButton;
import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider;

import dev.oneuiproject.oneui.widget.RoundedTabLayout;

/**
 * Binding for fragment_app_detail, the per-app refresh-rate sheet (built by DependencyFactory).
 */
public final class AppHzViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final GmhRangeSlider appHz;

  @NonNull
  public final TextView appHzTitle;

  @NonNull
  public final TextView appHzTv;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView appIcon2;

  @NonNull
  public final ImageView appIcon3;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView moreCount;

  @NonNull
  public final GmhRadioButton rbAdaptive;

  @NonNull
  public final GmhRadioButton rbStatic;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final RoundedTabLayout tabsDefaultCustom;

  public AppHzViewBinding(@NonNull LinearLayout rootView, @NonNull GmhRangeSlider appHz, @NonNull TextView appHzTitle, @NonNull TextView appHzTv, @NonNull ImageView appIcon, @NonNull ImageView appIcon2, @NonNull ImageView appIcon3, @NonNull TextView appName, @NonNull TextView moreCount, @NonNull GmhRadioButton rbAdaptive, @NonNull GmhRadioButton rbStatic, @NonNull Button saveButton, @NonNull RoundedTabLayout tabsDefaultCustom) {
    this.root = rootView;
    this.appHz = appHz;
    this.appHzTitle = appHzTitle;
    this.appHzTv = appHzTv;
    this.appIcon = appIcon;
    this.appIcon2 = appIcon2;
    this.appIcon3 = appIcon3;
    this.appName = appName;
    this.moreCount = moreCount;
    this.rbAdaptive = rbAdaptive;
    this.rbStatic = rbStatic;
    this.saveButton = saveButton;
    this.tabsDefaultCustom = tabsDefaultCustom;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AppHzViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHzViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_detail, parent, false);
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
  public static AppHzViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.app_hz;
    missingId: {
      GmhRangeSlider appHz = ViewBindings.findChildViewById(rootView, id);
      if (appHz == null) {
        break missingId;
      }

      id = R.id.app_hz_title;
      TextView appHzTitle = ViewBindings.findChildViewById(rootView, id);
      if (appHzTitle == null) {
        break missingId;
      }

      id = R.id.app_hz_tv;
      TextView appHzTv = ViewBindings.findChildViewById(rootView, id);
      if (appHzTv == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_icon2;
      ImageView appIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (appIcon2 == null) {
        break missingId;
      }

      id = R.id.app_icon3;
      ImageView appIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (appIcon3 == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.moreCount;
      TextView moreCount = ViewBindings.findChildViewById(rootView, id);
      if (moreCount == null) {
        break missingId;
      }

      id = R.id.rb_adaptive;
      GmhRadioButton rbAdaptive = ViewBindings.findChildViewById(rootView, id);
      if (rbAdaptive == null) {
        break missingId;
      }

      id = R.id.rb_static;
      GmhRadioButton rbStatic = ViewBindings.findChildViewById(rootView, id);
      if (rbStatic == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tabs_default_custom;
      RoundedTabLayout tabsDefaultCustom = ViewBindings.findChildViewById(rootView, id);
      if (tabsDefaultCustom == null) {
        break missingId;
      }

      return new AppHzViewBinding((LinearLayout) rootView, appHz, appHzTitle, appHzTv, appIcon, appIcon2, appIcon3, appName, moreCount, rbAdaptive, rbStatic, saveButton, tabsDefaultCustom);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
