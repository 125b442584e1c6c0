package com.app.xxrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.atlas.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityMusicKgBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView nameOne;

  @NonNull
  public final AppCompatTextView nameTwo;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final MaterialCardView playCard;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialButton search;

  @NonNull
  public final MaterialButton source;

  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMusicKgBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottom,
      @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView nameOne,
      @NonNull AppCompatTextView nameTwo,
      @NonNull AppCompatImageView play,
      @NonNull MaterialCardView playCard,
      @NonNull LinearLayout playLayout,
      @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rv,
      @NonNull MaterialButton search,
      @NonNull MaterialButton source,
      @NonNull TextInputEditText textInputEditText1,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.icon = icon;
    this.nameOne = nameOne;
    this.nameTwo = nameTwo;
    this.play = play;
    this.playCard = playCard;
    this.playLayout = playLayout;
    this.progressBar = progressBar;
    this.rv = rv;
    this.search = search;
    this.source = source;
    this.textInputEditText1 = textInputEditText1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicKgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicKgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_music_kg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicKgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nameOne;
      AppCompatTextView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.nameTwo;
      AppCompatTextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playCard;
      MaterialCardView playCard = ViewBindings.findChildViewById(rootView, id);
      if (playCard == null) {
        break missingId;
      }

      id = R.id.playLayout;
      LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search;
      MaterialButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.source;
      MaterialButton source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.textInputEditText1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMusicKgBinding((CoordinatorLayout) rootView, bottom, icon, nameOne, nameTwo, play, playCard, playLayout, progressBar, rv, search, source, textInputEditText1, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
