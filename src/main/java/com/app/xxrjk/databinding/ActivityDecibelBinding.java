package com.app.xxrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.atlas.R;
import com.app.xxrjk.tool.view.CompassServantView;

public final class ActivityDecibelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CompassServantView compassServant;

  private ActivityDecibelBinding(@NonNull FrameLayout rootView,
      @NonNull CompassServantView compassServant) {
    this.rootView = rootView;
    this.compassServant = compassServant;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_decibel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecibelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compassServant;
      CompassServantView compassServant = ViewBindings.findChildViewById(rootView, id);
      if (compassServant == null) {
        break missingId;
      }

      return new ActivityDecibelBinding((FrameLayout) rootView, compassServant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
