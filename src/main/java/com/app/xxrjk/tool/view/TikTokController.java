package com.app.xxrjk.tool.view;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * The controller of the vertical video feed. It has no layout of its own: its components (a
 * {@link TikTokView} per page) stay in the feed's pages.
 */
public class TikTokController extends BaseVideoController {

  public TikTokController(@NonNull Context context) {
    super(context);
  }

  @Override
  protected int getLayoutId() {
    return 0;
  }

  /** The feed plays on mobile data too: it has no component that could ask first. */
  @Override
  public boolean showNetWarning() {
    return false;
  }
}
