/*
 * Stands in for the subtitle of Material's CollapsingToolbarLayout (setSubtitle, added in
 * Material 1.13): the build pins Material 1.9.0, whose CollapsingToolbarLayout has a title only.
 * Only the member the code calls; the subtitle is shown by the Toolbar inside the layout.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {

  public SubtitleCollapsingToolbarLayout(@NonNull Context context) {
    super(context);
  }

  public SubtitleCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SubtitleCollapsingToolbarLayout(
      @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Shows the subtitle in the Toolbar that this layout holds. */
  public void setSubtitle(@Nullable CharSequence subtitle) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child instanceof Toolbar) {
        ((Toolbar) child).setSubtitle(subtitle);
        return;
      }
    }
  }
}
