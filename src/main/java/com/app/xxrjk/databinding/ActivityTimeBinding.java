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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.atlas.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.robinhood.ticker.TickerView;

public final class ActivityTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TickerView tickerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final MaterialButtonToggleGroup toggle;

  @NonNull
  public final MaterialButton minus;

  @NonNull
  public final MaterialButton add;

  @NonNull
  public final MaterialCardView color;

  @NonNull
  public final ImageView colorImg;

  private ActivityTimeBinding(@NonNull FrameLayout rootView, @NonNull TickerView tickerView,
      @NonNull TextView textView, @NonNull LinearLayout layout,
      @NonNull MaterialButtonToggleGroup toggle, @NonNull MaterialButton minus,
      @NonNull MaterialButton add, @NonNull MaterialCardView color, @NonNull ImageView colorImg) {
    this.rootView = rootView;
    this.tickerView = tickerView;
    this.textView = textView;
    this.layout = layout;
    this.toggle = toggle;
    this.minus = minus;
    this.add = add;
    this.color = color;
    this.colorImg = colorImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tickerView;
      TickerView tickerView = ViewBindings.findChildViewById(rootView, id);
      if (tickerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.minus;
      MaterialButton minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.color;
      MaterialCardView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.colorImg;
      ImageView colorImg = ViewBindings.findChildViewById(rootView, id);
      if (colorImg == null) {
        break missingId;
      }

      return new ActivityTimeBinding((FrameLayout) rootView, tickerView, textView, layout, toggle,
          minus, add, color, colorImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
