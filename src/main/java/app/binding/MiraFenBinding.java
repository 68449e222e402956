package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.CardItemView;
import dev.oneuiproject.oneui.widget.RoundedLinearLayout;
import dev.oneuiproject.oneui.widget.SwitchItemView;

/**
 * Binding for activity_mirafen (battery protection): the battery info card, the charge-limit block
 * (content), the schedules and the two option switches.
 */
public final class MiraFenBinding implements ViewBinding {
  @NonNull
  public final ToolbarLayout root;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final CardItemView battInfoCard;

  @NonNull
  public final RoundedLinearLayout contentRoot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RoundedLinearLayout schedulesContainer;

  @NonNull
  public final ViewStub stubViewCardItem;

  @NonNull
  public final ViewStub stubViewSwitchItem;

  @NonNull
  public final SwitchItemView firstSwitch;

  @NonNull
  public final SwitchItemView secondSwitch;

  @NonNull
  public final MiraFenContentBinding content;

  public MiraFenBinding(@NonNull ToolbarLayout rootView, @NonNull CardItemView battInfoCard, @NonNull RoundedLinearLayout contentRoot, @NonNull NestedScrollView scrollView, @NonNull RoundedLinearLayout schedulesContainer, @NonNull ViewStub stubViewCardItem, @NonNull ViewStub stubViewSwitchItem, @NonNull SwitchItemView firstSwitch, @NonNull SwitchItemView secondSwitch) {
    this.root = rootView;
    this.toolbarLayout = rootView;
    this.battInfoCard = battInfoCard;
    this.contentRoot = contentRoot;
    this.scrollView = scrollView;
    this.schedulesContainer = schedulesContainer;
    this.stubViewCardItem = stubViewCardItem;
    this.stubViewSwitchItem = stubViewSwitchItem;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.content = MiraFenContentBinding.bind(contentRoot);
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static MiraFenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiraFenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mirafen, parent, false);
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
  public static MiraFenBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.ci_batt_info;
    missingId: {
      CardItemView battInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (battInfoCard == null) {
        break missingId;
      }

      id = R.id.incMirafenThresh;
      RoundedLinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.schedsContainer;
      RoundedLinearLayout schedulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (schedulesContainer == null) {
        break missingId;
      }

      id = R.id.stub_view_card_item;
      ViewStub stubViewCardItem = ViewBindings.findChildViewById(rootView, id);
      if (stubViewCardItem == null) {
        break missingId;
      }

      id = R.id.stub_view_switch_item;
      ViewStub stubViewSwitchItem = ViewBindings.findChildViewById(rootView, id);
      if (stubViewSwitchItem == null) {
        break missingId;
      }

      id = R.id.sw_mirafen_autoenable;
      SwitchItemView firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.sw_mirafen_notif;
      SwitchItemView secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      return new MiraFenBinding((ToolbarLayout) rootView, battInfoCard, contentRoot, scrollView, schedulesContainer, stubViewCardItem, stubViewSwitchItem, firstSwitch, secondSwitch);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
