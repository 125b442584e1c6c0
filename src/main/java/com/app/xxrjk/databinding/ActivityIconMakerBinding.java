package com.app.xxrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;

import com.app.atlas.R;

public final class ActivityIconMakerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton chooseColor;

  @NonNull
  public final MaterialButtonToggleGroup colorGroup;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final View imageColor;

  @NonNull
  public final SVGImageView img;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityIconMakerBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton chooseColor, @NonNull MaterialButtonToggleGroup colorGroup, @NonNull CollapsingToolbarLayout ctl, @NonNull View imageColor, @NonNull SVGImageView img, @NonNull LinearLayout linear, @NonNull TextInputEditText nameEdit, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.chooseColor = chooseColor;
    this.colorGroup = colorGroup;
    this.ctl = ctl;
    this.imageColor = imageColor;
    this.img = img;
    this.linear = linear;
    this.nameEdit = nameEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_icon_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconMakerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chooseColor;
      MaterialButton chooseColor = ViewBindings.findChildViewById(rootView, id);
      if (chooseColor == null) {
        break missingId;
      }

      id = R.id.colorGroup;
      MaterialButtonToggleGroup colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.imageColor;
      View imageColor = ViewBindings.findChildViewById(rootView, id);
      if (imageColor == null) {
        break missingId;
      }

      id = R.id.img;
      SVGImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      TextInputEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityIconMakerBinding((CoordinatorLayout) rootView, chooseColor, colorGroup, ctl, imageColor, img, linear, nameEdit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
