package com.app.xxrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.atlas.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final LinearLayout scroll;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final FrameLayout switchLayout;

  @NonNull
  public final MaterialCardView switchCard;

  @NonNull
  public final RecyclerView switchRv;

  private ActivityBrowserBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardOne,
      @NonNull ImageView back,
      @NonNull TextView title,
      @NonNull MaterialCardView cardTwo,
      @NonNull LinearLayout scroll,
      @NonNull MaterialCardView iconCard,
      @NonNull FrameLayout switchLayout,
      @NonNull MaterialCardView switchCard,
      @NonNull RecyclerView switchRv) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.back = back;
    this.title = title;
    this.cardTwo = cardTwo;
    this.scroll = scroll;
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
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.scroll;
      LinearLayout scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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

      return new ActivityBrowserBinding((FrameLayout) rootView, cardOne, back, title, cardTwo, scroll, iconCard, switchLayout, switchCard, switchRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
