package com.app.xxrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.atlas.R;
import com.app.xxrjk.tool.view.MarqueeView;
import com.google.android.material.card.MaterialCardView;

public final class ActivityDownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MarqueeView gdtz;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final FrameLayout switchLayout;

  @NonNull
  public final MaterialCardView switchCard;

  @NonNull
  public final RecyclerView switchRv;

  private ActivityDownBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardOne,
      @NonNull ImageView back,
      @NonNull MarqueeView gdtz,
      @NonNull MaterialCardView cardTwo,
      @NonNull RecyclerView rv,
      @NonNull MaterialCardView iconCard,
      @NonNull FrameLayout switchLayout,
      @NonNull MaterialCardView switchCard,
      @NonNull RecyclerView switchRv) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.back = back;
    this.gdtz = gdtz;
    this.cardTwo = cardTwo;
    this.rv = rv;
    this.iconCard = iconCard;
    this.switchLayout = switchLayout;
    this.switchCard = switchCard;
    this.switchRv = switchRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.gdtz;
      MarqueeView gdtz = ViewBindings.findChildViewById(rootView, id);
      if (gdtz == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switchCard;
      MaterialCardView switchCard = ViewBindings.findChildViewById(rootView, id);
      if (switchCard == null) {
        break missingId;
      }

      id = R.id.switchRv;
      RecyclerView switchRv = ViewBindings.findChildViewById(rootView, id);
      if (switchRv == null) {
        break missingId;
      }

      return new ActivityDownBinding((FrameLayout) rootView, cardOne, back, gdtz, cardTwo, rv, iconCard, switchLayout, switchCard, switchRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
