/*
 * Inflates the activity_kms layout as a detached tree and gathers its required views into final
 * fields. inflate checks each id in order and breaks out of the labeled block at the first id with
 * no matching view. It then throws a NullPointerException carrying that id's resource name.
 * Otherwise it builds the binding, with the root itself serving as both root and toolbar, and
 * getRoot returns that stored root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SeslIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.CardItemView;
import dev.oneuiproject.oneui.widget.RoundedLinearLayout;
import dev.oneuiproject.oneui.widget.SwitchItemView;

public final class KmsBinding implements ViewBinding {
  @NonNull
  public final ToolbarLayout root;

  @NonNull
  public final SeslIndicator dotIndicator;

  @NonNull
  public final RoundedLinearLayout ksmLimitCpuFrame;

  @NonNull
  public final CardItemView psmSettings;

  @NonNull
  public final SwitchItemView kmsLimitCpuSwitch;

  @NonNull
  public final ToolbarLayout toolbar;

  @NonNull
  public final TextView kmsNoteText;

  @NonNull
  public final ViewPager2 viewPagerDot;

  @NonNull
  public final SwitchItemView xposeBypassedSwitch;

  /**
   * Stores references only. With two SwitchItemView and two ToolbarLayout parameters, a swapped
   * argument order would still compile.
   */
  public KmsBinding(@NonNull ToolbarLayout rootView, @NonNull SeslIndicator dotIndicator,
      @NonNull RoundedLinearLayout ksmLimitCpuFrame, @NonNull CardItemView psmSettings,
      @NonNull SwitchItemView kmsLimitCpuSwitch, @NonNull ToolbarLayout toolbar,
      @NonNull TextView kmsNoteText, @NonNull ViewPager2 viewPagerDot,
      @NonNull SwitchItemView xposeBypassedSwitch) {
    this.root = rootView;
    this.dotIndicator = dotIndicator;
    this.ksmLimitCpuFrame = ksmLimitCpuFrame;
    this.psmSettings = psmSettings;
    this.kmsLimitCpuSwitch = kmsLimitCpuSwitch;
    this.toolbar = toolbar;
    this.kmsNoteText = kmsNoteText;
    this.viewPagerDot = viewPagerDot;
    this.xposeBypassedSwitch = xposeBypassedSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static KmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attachToRoot false leaves the tree unattached; the caller must add
    // getRoot() to a window or container itself.
    View root = inflater.inflate(R.layout.activity_kms, null, false);
    // id always names the lookup in progress, so the exception after the block reports the failing
    // id.
    int id = R.id.dot_indicator;
    missingId: {
      SeslIndicator dotIndicator = ViewBindings.findChildViewById(root, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.ksmLimitCpuFrame;
      RoundedLinearLayout ksmLimitCpuFrame = ViewBindings.findChildViewById(root, id);
      if (ksmLimitCpuFrame == null) {
        break missingId;
      }

      id = R.id.psm_settings;
      CardItemView psmSettings = ViewBindings.findChildViewById(root, id);
      if (psmSettings == null) {
        break missingId;
      }

      id = R.id.sw_kms_limit_cpu;
      SwitchItemView swKmsLimitCpu = ViewBindings.findChildViewById(root, id);
      if (swKmsLimitCpu == null) {
        break missingId;
      }

      // Takes the root as the toolbar without a lookup, so this step cannot hit the missing-id
      // error; a root that is not a ToolbarLayout throws ClassCastException here.
      ToolbarLayout toolbar = (ToolbarLayout) root;

      // tv_kms_note and viewPagerDotFrame must both exist for inflation to succeed, though neither
      // reaches the constructor; kmsNoteText comes from tv_kms_note2.
      id = R.id.tv_kms_note;
      TextView tvKmsNote = ViewBindings.findChildViewById(root, id);
      if (tvKmsNote == null) {
        break missingId;
      }

      id = R.id.tv_kms_note2;
      TextView kmsNoteText = ViewBindings.findChildViewById(root, id);
      if (kmsNoteText == null) {
        break missingId;
      }

      id = R.id.viewPagerDot;
      ViewPager2 viewPagerDot = ViewBindings.findChildViewById(root, id);
      if (viewPagerDot == null) {
        break missingId;
      }

      id = R.id.viewPagerDotFrame;
      LinearLayout viewPagerDotFrame = ViewBindings.findChildViewById(root, id);
      if (viewPagerDotFrame == null) {
        break missingId;
      }

      // The last required id; its view becomes xposeBypassedSwitch.
      id = R.id.xposeBypassed;
      SwitchItemView xposeBypassed = ViewBindings.findChildViewById(root, id);
      if (xposeBypassed == null) {
        break missingId;
      }

      // root is passed both as rootView and, through toolbar, a second time, so both fields hold
      // one object.
      return new KmsBinding((ToolbarLayout) root, dotIndicator, ksmLimitCpuFrame, psmSettings,
          swKmsLimitCpu, toolbar, kmsNoteText, viewPagerDot, xposeBypassed);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
