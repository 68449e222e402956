package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.SeekBarPlus;

/**
 * Binding for activity_animod. The first slider is the base scale in simple mode and the animator
 * duration scale in advanced mode, so baseSeekBar and animatorSeekBar (and their value labels) are the
 * same views. AniModActivity reads the same views under its own names (npmSlider, psmSlider,
 * npmSliderFolded and the *Folded labels).
 */
public final class AniModBinding implements ViewBinding {
  @NonNull
  public final ToolbarLayout root;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final RelativeLayout advanceAnimOptionContainer;

  @NonNull
  public final SeekBarPlus baseSeekBar;

  @NonNull
  public final SeekBarPlus animatorSeekBar;

  @NonNull
  public final SeekBarPlus npmSlider;

  @NonNull
  public final SeekBarPlus transitionSeekBar;

  @NonNull
  public final SeekBarPlus psmSlider;

  @NonNull
  public final SeekBarPlus windowSeekBar;

  @NonNull
  public final SeekBarPlus npmSliderFolded;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView baseValue;

  @NonNull
  public final TextView animatorValue;

  @NonNull
  public final TextView lowbatHzFolded;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView tvAnimodNote;

  @NonNull
  public final TextView transitionTitle;

  @NonNull
  public final TextView transitionValue;

  @NonNull
  public final TextView psmHzFolded;

  @NonNull
  public final TextView windowValue;

  @NonNull
  public final TextView psmSliderFolded;

  public AniModBinding(@NonNull ToolbarLayout rootView, @NonNull RelativeLayout advanceAnimOptionContainer, @NonNull SeekBarPlus baseSeekBar, @NonNull SeekBarPlus transitionSeekBar, @NonNull SeekBarPlus windowSeekBar, @NonNull TextView title, @NonNull TextView baseValue, @NonNull TextView summary, @NonNull TextView tvAnimodNote, @NonNull TextView transitionTitle, @NonNull TextView transitionValue, @NonNull TextView windowValue) {
    this.root = rootView;
    this.toolbarLayout = rootView;
    this.advanceAnimOptionContainer = advanceAnimOptionContainer;
    this.baseSeekBar = baseSeekBar;
    this.animatorSeekBar = baseSeekBar;
    this.npmSlider = baseSeekBar;
    this.transitionSeekBar = transitionSeekBar;
    this.psmSlider = transitionSeekBar;
    this.windowSeekBar = windowSeekBar;
    this.npmSliderFolded = windowSeekBar;
    this.title = title;
    this.baseValue = baseValue;
    this.animatorValue = baseValue;
    this.lowbatHzFolded = baseValue;
    this.summary = summary;
    this.tvAnimodNote = tvAnimodNote;
    this.transitionTitle = transitionTitle;
    this.transitionValue = transitionValue;
    this.psmHzFolded = transitionValue;
    this.windowValue = windowValue;
    this.psmSliderFolded = windowValue;
  }

  /**
   * The argument order AniModActivity builds the binding with; toolbarLayout is the root again.
   */
  public AniModBinding(@NonNull ToolbarLayout rootView,
      @NonNull RelativeLayout advanceAnimOptionContainer, @NonNull SeekBarPlus animDurSlider,
      @NonNull SeekBarPlus transitionScaleSlider, @NonNull SeekBarPlus windowScaleSlider,
      @NonNull ToolbarLayout toolbarLayout, @NonNull TextView animDurLabel,
      @NonNull TextView animDurValue, @NonNull TextView animSummary, @NonNull TextView animodNote,
      @NonNull TextView transitionScaleLabel, @NonNull TextView transitionScaleValue,
      @NonNull TextView windowScaleValue) {
    this(rootView, advanceAnimOptionContainer, animDurSlider, transitionScaleSlider,
        windowScaleSlider, animDurLabel, animDurValue, animSummary, animodNote,
        transitionScaleLabel, transitionScaleValue, windowScaleValue);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AniModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AniModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_animod, parent, false);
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
  public static AniModBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.advanceAnimOptionContainer;
    missingId: {
      RelativeLayout advanceAnimOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (advanceAnimOptionContainer == null) {
        break missingId;
      }

      id = R.id.sb_anim_dur_val;
      SeekBarPlus baseSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (baseSeekBar == null) {
        break missingId;
      }

      id = R.id.sb_transition_scale_val;
      SeekBarPlus transitionSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (transitionSeekBar == null) {
        break missingId;
      }

      id = R.id.sb_window_scale_val;
      SeekBarPlus windowSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (windowSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_anim_dur_label;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_anim_dur_val;
      TextView baseValue = ViewBindings.findChildViewById(rootView, id);
      if (baseValue == null) {
        break missingId;
      }

      id = R.id.tv_anim_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tv_animod_note;
      TextView tvAnimodNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimodNote == null) {
        break missingId;
      }

      id = R.id.tv_transition_scale_label;
      TextView transitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transitionTitle == null) {
        break missingId;
      }

      id = R.id.tv_transition_scale_val;
      TextView transitionValue = ViewBindings.findChildViewById(rootView, id);
      if (transitionValue == null) {
        break missingId;
      }

      id = R.id.tv_window_scale_val;
      TextView windowValue = ViewBindings.findChildViewById(rootView, id);
      if (windowValue == null) {
        break missingId;
      }

      return new AniModBinding((ToolbarLayout) rootView, advanceAnimOptionContainer, baseSeekBar, transitionSeekBar, windowSeekBar, title, baseValue, summary, tvAnimodNote, transitionTitle, transitionValue, windowValue);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
