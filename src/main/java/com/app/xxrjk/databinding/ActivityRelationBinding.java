package com.app.xxrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.atlas.R;
import com.app.xxrjk.widget.SubtitleCollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityRelationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final TextView chain;

  @NonNull
  public final TextView result;

  @NonNull
  public final MaterialButton father;

  @NonNull
  public final MaterialButton mother;

  @NonNull
  public final MaterialButton husband;

  @NonNull
  public final MaterialButton wife;

  @NonNull
  public final MaterialButton son;

  @NonNull
  public final MaterialButton daughter;

  @NonNull
  public final MaterialButton elderBrother;

  @NonNull
  public final MaterialButton youngerBrother;

  @NonNull
  public final MaterialButton elderSister;

  @NonNull
  public final MaterialButton youngerSister;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final MaterialButton clear;

  private ActivityRelationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull SubtitleCollapsingToolbarLayout ctl,
      @NonNull LinearLayoutCompat linear,
      @NonNull TextView chain,
      @NonNull TextView result,
      @NonNull MaterialButton father,
      @NonNull MaterialButton mother,
      @NonNull MaterialButton husband,
      @NonNull MaterialButton wife,
      @NonNull MaterialButton son,
      @NonNull MaterialButton daughter,
      @NonNull MaterialButton elderBrother,
      @NonNull MaterialButton youngerBrother,
      @NonNull MaterialButton elderSister,
      @NonNull MaterialButton youngerSister,
      @NonNull MaterialButton back,
      @NonNull MaterialButton clear) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ctl = ctl;
    this.linear = linear;
    this.chain = chain;
    this.result = result;
    this.father = father;
    this.mother = mother;
    this.husband = husband;
    this.wife = wife;
    this.son = son;
    this.daughter = daughter;
    this.elderBrother = elderBrother;
    this.youngerBrother = youngerBrother;
    this.elderSister = elderSister;
    this.youngerSister = youngerSister;
    this.back = back;
    this.clear = clear;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationBinding bind(@NonNull View rootView) {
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

      id = R.id.chain;
      TextView chain = ViewBindings.findChildViewById(rootView, id);
      if (chain == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.father;
      MaterialButton father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.mother;
      MaterialButton mother = ViewBindings.findChildViewById(rootView, id);
      if (mother == null) {
        break missingId;
      }

      id = R.id.husband;
      MaterialButton husband = ViewBindings.findChildViewById(rootView, id);
      if (husband == null) {
        break missingId;
      }

      id = R.id.wife;
      MaterialButton wife = ViewBindings.findChildViewById(rootView, id);
      if (wife == null) {
        break missingId;
      }

      id = R.id.son;
      MaterialButton son = ViewBindings.findChildViewById(rootView, id);
      if (son == null) {
        break missingId;
      }

      id = R.id.daughter;
      MaterialButton daughter = ViewBindings.findChildViewById(rootView, id);
      if (daughter == null) {
        break missingId;
      }

      id = R.id.elderBrother;
      MaterialButton elderBrother = ViewBindings.findChildViewById(rootView, id);
      if (elderBrother == null) {
        break missingId;
      }

      id = R.id.youngerBrother;
      MaterialButton youngerBrother = ViewBindings.findChildViewById(rootView, id);
      if (youngerBrother == null) {
        break missingId;
      }

      id = R.id.elderSister;
      MaterialButton elderSister = ViewBindings.findChildViewById(rootView, id);
      if (elderSister == null) {
        break missingId;
      }

      id = R.id.youngerSister;
      MaterialButton youngerSister = ViewBindings.findChildViewById(rootView, id);
      if (youngerSister == null) {
        break missingId;
      }

      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      return new ActivityRelationBinding((CoordinatorLayout) rootView, toolbar, ctl, linear, chain, result, father, mother, husband, wife, son, daughter, elderBrother, youngerBrother, elderSister, youngerSister, back, clear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
