package com.app.xxrjk.tool.view;

/** Page events of a {@link ViewPagerLayoutManager}. */
public interface OnViewPagerListener {

  /** The first page is laid out (again after the data were reloaded). */
  void onInitComplete();

  /** The page at {@code position} has been left, towards the next page when {@code isNext}. */
  void onPageRelease(boolean isNext, int position);

  /** The page at {@code position} has settled; {@code isBottom} when it is the last one. */
  void onPageSelected(int position, boolean isBottom);
}
