package com.app.xxrjk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The screens' {@code ctl}: a CollapsingToolbarLayout that also takes {@code setSubtitle}, which
 * Material only has from 1.13 on (the build uses 1.9.0). The subtitle is shown by the Toolbar
 * inside it.
 */
public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {

  public SubtitleCollapsingToolbarLayout(@NonNull Context context) {
    super(context);
  }

  public SubtitleCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setSubtitle(@Nullable CharSequence subtitle) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child instanceof Toolbar) {
        ((Toolbar) child).setSubtitle(subtitle);
      }
    }
  }
}
