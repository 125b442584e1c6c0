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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import com.app.atlas.R;
import com.app.xxrjk.widget.SubtitleCollapsingToolbarLayout;

public final class ActivityLengthBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final TextInputEditText fenmiEdit;

  @NonNull
  public final TextInputEditText haomiEdit;

  @NonNull
  public final TextInputEditText kmiEdit;

  @NonNull
  public final TextInputEditText limiEdit;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextInputEditText miEdit;

  @NonNull
  public final TextInputEditText namiEdit;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText weimiEdit;

  private ActivityLengthBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SubtitleCollapsingToolbarLayout ctl,
      @NonNull TextInputEditText fenmiEdit,
      @NonNull TextInputEditText haomiEdit,
      @NonNull TextInputEditText kmiEdit,
      @NonNull TextInputEditText limiEdit,
      @NonNull LinearLayout linear,
      @NonNull TextInputEditText miEdit,
      @NonNull TextInputEditText namiEdit,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextInputEditText weimiEdit) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.fenmiEdit = fenmiEdit;
    this.haomiEdit = haomiEdit;
    this.kmiEdit = kmiEdit;
    this.limiEdit = limiEdit;
    this.linear = linear;
    this.miEdit = miEdit;
    this.namiEdit = namiEdit;
    this.toolbar = toolbar;
    this.weimiEdit = weimiEdit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLengthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.fenmi_edit;
      TextInputEditText fenmiEdit = ViewBindings.findChildViewById(rootView, id);
      if (fenmiEdit == null) {
        break missingId;
      }

      id = R.id.haomi_edit;
      TextInputEditText haomiEdit = ViewBindings.findChildViewById(rootView, id);
      if (haomiEdit == null) {
        break missingId;
      }

      id = R.id.kmi_edit;
      TextInputEditText kmiEdit = ViewBindings.findChildViewById(rootView, id);
      if (kmiEdit == null) {
        break missingId;
      }

      id = R.id.limi_edit;
      TextInputEditText limiEdit = ViewBindings.findChildViewById(rootView, id);
      if (limiEdit == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.mi_edit;
      TextInputEditText miEdit = ViewBindings.findChildViewById(rootView, id);
      if (miEdit == null) {
        break missingId;
      }

      id = R.id.nami_edit;
      TextInputEditText namiEdit = ViewBindings.findChildViewById(rootView, id);
      if (namiEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weimi_edit;
      TextInputEditText weimiEdit = ViewBindings.findChildViewById(rootView, id);
      if (weimiEdit == null) {
        break missingId;
      }

      return new ActivityLengthBinding((CoordinatorLayout) rootView, ctl, fenmiEdit, haomiEdit, kmiEdit, limiEdit, linear, miEdit, namiEdit, toolbar, weimiEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
