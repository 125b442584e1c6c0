package com.app.xxrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.atlas.R;
import com.app.xxrjk.tool.view.MarqueeView;
import com.app.xxrjk.widget.SubtitleCollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final MarqueeView mv;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final Slider seekbar1;

  @NonNull
  public final Slider seekbar2;

  @NonNull
  public final MaterialCardView selectColor1;

  @NonNull
  public final View textColor;

  @NonNull
  public final MaterialCardView selectColor2;

  @NonNull
  public final View backColor;

  @NonNull
  public final MaterialButton button;

  private ActivityLedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull SubtitleCollapsingToolbarLayout ctl,
      @NonNull LinearLayoutCompat linear,
      @NonNull MarqueeView mv,
      @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputEditText textInputEditText,
      @NonNull Slider seekbar1,
      @NonNull Slider seekbar2,
      @NonNull MaterialCardView selectColor1,
      @NonNull View textColor,
      @NonNull MaterialCardView selectColor2,
      @NonNull View backColor,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ctl = ctl;
    this.linear = linear;
    this.mv = mv;
    this.textInputLayout = textInputLayout;
    this.textInputEditText = textInputEditText;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.selectColor1 = selectColor1;
    this.textColor = textColor;
    this.selectColor2 = selectColor2;
    this.backColor = backColor;
    this.button = button;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_led, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.mv;
      MarqueeView mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      Slider seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      Slider seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.selectColor1;
      MaterialCardView selectColor1 = ViewBindings.findChildViewById(rootView, id);
      if (selectColor1 == null) {
        break missingId;
      }

      id = R.id.textColor;
      View textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
        break missingId;
      }

      id = R.id.selectColor2;
      MaterialCardView selectColor2 = ViewBindings.findChildViewById(rootView, id);
      if (selectColor2 == null) {
        break missingId;
      }

      id = R.id.backColor;
      View backColor = ViewBindings.findChildViewById(rootView, id);
      if (backColor == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ActivityLedBinding((CoordinatorLayout) rootView, toolbar, ctl, linear, mv, textInputLayout, textInputEditText, seekbar1, seekbar2, selectColor1, textColor, selectColor2, backColor, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
