/*
 * Overlay for one video page that inflates its layout into itself, gets the player's
 * ControlWrapper through attach, toggles play on a tap and hides or shows the thumbnail as the
 * play state changes.
 */
package com.app.xxrjk.tool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.atlas.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The overlay of one page of the video feed: a thumbnail ({@code iv_thumb}) that covers the page
 * until its video plays, and a title ({@code tv_title}). A tap pauses or resumes the video.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

  private final ImageView thumb;
  /**
   * Null until attach runs; a tap before then does nothing.
   */
  private ControlWrapper controlWrapper;

  public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // With attachToRoot true the layout's views become children of this FrameLayout, which is why
    // findViewById on the next line finds iv_thumb.
    LayoutInflater.from(context).inflate(R.layout.view_tik_tok, this, true);
    thumb = findViewById(R.id.iv_thumb);
    setOnClickListener(v -> {
      if (controlWrapper != null) {
        controlWrapper.togglePlay();
      }
    });
  }

  @Override
  public void attach(@NonNull ControlWrapper controlWrapper) {
    this.controlWrapper = controlWrapper;
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public void onVisibilityChanged(boolean isVisible, Animation anim) {
  }

  @Override
  public void onPlayStateChanged(int playState) {
    // Only idle and playing change the thumbnail; every other state leaves it as it is, so after a
    // pause the thumbnail stays hidden.
    if (playState == VideoView.STATE_IDLE) {
      thumb.setVisibility(VISIBLE);
    } else if (playState == VideoView.STATE_PLAYING) {
      thumb.setVisibility(GONE);
    }
  }

  @Override
  public void onPlayerStateChanged(int playerState) {
  }

  @Override
  public void setProgress(int duration, int position) {
  }

  @Override
  public void onLockStateChanged(boolean isLocked) {
  }
}
