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
import com.app.xxrjk.tool.view.LuckPanLayout;
import com.app.xxrjk.tool.view.RotatePan;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityLuckyWheelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final LuckPanLayout luckPanLayout;

  @NonNull
  public final RotatePan rotatePan;

  @NonNull
  public final MaterialButton go;

  @NonNull
  public final FloatingActionButton fab;

  private ActivityLuckyWheelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayoutCompat linear,
      @NonNull LuckPanLayout luckPanLayout,
      @NonNull RotatePan rotatePan,
      @NonNull MaterialButton go,
      @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.linear = linear;
    this.luckPanLayout = luckPanLayout;
    this.rotatePan = rotatePan;
    this.go = go;
    this.fab = fab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckyWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lucky_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyWheelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.luckPanLayout;
      LuckPanLayout luckPanLayout = ViewBindings.findChildViewById(rootView, id);
      if (luckPanLayout == null) {
        break missingId;
      }

      id = R.id.rotatePan;
      RotatePan rotatePan = ViewBindings.findChildViewById(rootView, id);
      if (rotatePan == null) {
        break missingId;
      }

      id = R.id.go;
      MaterialButton go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      return new ActivityLuckyWheelBinding((CoordinatorLayout) rootView, toolbar, linear, luckPanLayout, rotatePan, go, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
