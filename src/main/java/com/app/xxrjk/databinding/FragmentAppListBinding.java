package com.app.xxrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.atlas.R;
import com.app.xxrjk.tool.view.MarqueeView;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAppListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MarqueeView gdtz;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final MaterialButton sx;

  @NonNull
  public final MaterialButton sxs;

  private FragmentAppListBinding(@NonNull FrameLayout rootView,
      @NonNull MarqueeView gdtz,
      @NonNull SmartRefreshLayout srl,
      @NonNull RecyclerView rv,
      @NonNull LinearLayout layout,
      @NonNull MaterialButton sx,
      @NonNull MaterialButton sxs) {
    this.rootView = rootView;
    this.gdtz = gdtz;
    this.srl = srl;
    this.rv = rv;
    this.layout = layout;
    this.sx = sx;
    this.sxs = sxs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gdtz;
      MarqueeView gdtz = ViewBindings.findChildViewById(rootView, id);
      if (gdtz == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.sx;
      MaterialButton sx = ViewBindings.findChildViewById(rootView, id);
      if (sx == null) {
        break missingId;
      }

      id = R.id.sxs;
      MaterialButton sxs = ViewBindings.findChildViewById(rootView, id);
      if (sxs == null) {
        break missingId;
      }

      return new FragmentAppListBinding((FrameLayout) rootView, gdtz, srl, rv, layout, sx, sxs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
