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
import com.google.android.material.slider.Slider;

public final class ActivityVolumeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final TextView musicText;

  @NonNull
  public final Slider music;

  @NonNull
  public final TextView ringText;

  @NonNull
  public final Slider ring;

  @NonNull
  public final TextView alarmText;

  @NonNull
  public final Slider alarm;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final Slider notification;

  @NonNull
  public final TextView systemText;

  @NonNull
  public final Slider system;

  @NonNull
  public final TextView callText;

  @NonNull
  public final Slider call;

  private ActivityVolumeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull SubtitleCollapsingToolbarLayout ctl,
      @NonNull LinearLayoutCompat linear,
      @NonNull TextView musicText,
      @NonNull Slider music,
      @NonNull TextView ringText,
      @NonNull Slider ring,
      @NonNull TextView alarmText,
      @NonNull Slider alarm,
      @NonNull TextView notificationText,
      @NonNull Slider notification,
      @NonNull TextView systemText,
      @NonNull Slider system,
      @NonNull TextView callText,
      @NonNull Slider call) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ctl = ctl;
    this.linear = linear;
    this.musicText = musicText;
    this.music = music;
    this.ringText = ringText;
    this.ring = ring;
    this.alarmText = alarmText;
    this.alarm = alarm;
    this.notificationText = notificationText;
    this.notification = notification;
    this.systemText = systemText;
    this.system = system;
    this.callText = callText;
    this.call = call;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolumeBinding bind(@NonNull View rootView) {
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

      id = R.id.musicText;
      TextView musicText = ViewBindings.findChildViewById(rootView, id);
      if (musicText == null) {
        break missingId;
      }

      id = R.id.music;
      Slider music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.ringText;
      TextView ringText = ViewBindings.findChildViewById(rootView, id);
      if (ringText == null) {
        break missingId;
      }

      id = R.id.ring;
      Slider ring = ViewBindings.findChildViewById(rootView, id);
      if (ring == null) {
        break missingId;
      }

      id = R.id.alarmText;
      TextView alarmText = ViewBindings.findChildViewById(rootView, id);
      if (alarmText == null) {
        break missingId;
      }

      id = R.id.alarm;
      Slider alarm = ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification;
      Slider notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.systemText;
      TextView systemText = ViewBindings.findChildViewById(rootView, id);
      if (systemText == null) {
        break missingId;
      }

      id = R.id.system;
      Slider system = ViewBindings.findChildViewById(rootView, id);
      if (system == null) {
        break missingId;
      }

      id = R.id.callText;
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.call;
      Slider call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      return new ActivityVolumeBinding((CoordinatorLayout) rootView, toolbar, ctl, linear, musicText, music, ringText, ring, alarmText, alarm, notificationText, notification, systemText, system, callText, call);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
