/*
 * Supplies the video player with render views that wrap a TextureRenderView and forward every call
 * to it unchanged, except that each new video size also resets the scale type: center crop when
 * the video is taller than wide, the default otherwise.
 */
package com.app.xxrjk.tool.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/** Render views for the video feed: a portrait video fills the page, a landscape one fits its width. */
public class TikTokRenderViewFactory extends RenderViewFactory {

  public static TikTokRenderViewFactory create() {
    return new TikTokRenderViewFactory();
  }

  @Override
  public IRenderView createRenderView(Context context) {
    // Each call builds a fresh TextureRenderView, so no texture is shared between the views this
    // factory hands out.
    return new TikTokRenderView(new TextureRenderView(context));
  }

  /** A TextureRenderView whose scale type follows the video's shape. */
  private static final class TikTokRenderView implements IRenderView {
    private final IRenderView proxy;

    TikTokRenderView(IRenderView proxy) {
      this.proxy = proxy;
    }

    @Override
    public void attachToPlayer(AbstractPlayer player) {
      proxy.attachToPlayer(player);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
      proxy.setVideoSize(videoWidth, videoHeight);
      // Runs after every size report, so it overrides a scale type set earlier through
      // setScaleType; e.g. 720x1280 crops to fill, while 1920x1080 and a square 1080x1080 keep the
      // default.
      proxy.setScaleType(videoHeight > videoWidth
          ? VideoView.SCREEN_SCALE_CENTER_CROP : VideoView.SCREEN_SCALE_DEFAULT);
    }

    @Override
    public void setVideoRotation(int degree) {
      proxy.setVideoRotation(degree);
    }

    @Override
    public void setScaleType(int scaleType) {
      proxy.setScaleType(scaleType);
    }

    @Override
    public View getView() {
      return proxy.getView();
    }

    @Override
    public Bitmap doScreenShot() {
      return proxy.doScreenShot();
    }

    @Override
    public void release() {
      proxy.release();
    }
  }
}
