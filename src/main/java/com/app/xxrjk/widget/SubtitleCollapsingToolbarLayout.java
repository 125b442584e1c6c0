package com.app.xxrjk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The screens' collapsing title bar (`ctl`): a CollapsingToolbarLayout that also takes a subtitle,
 * which Material 1.9.0's CollapsingToolbarLayout lacks. The subtitle is shown by its Toolbar child.
 */
public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {

  public SubtitleCollapsingToolbarLayout(Context context, @Nullable AttributeSet attrs) {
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
