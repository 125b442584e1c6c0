package com.app.utility.tool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** JieQu, the text cutter that the tools' page and reply parsing rests on, in both its copies. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

  @Test
  public void jieQuCutsBetweenMarkersGivesEmptyWithoutTheEndAndAllWithHiddenMarkers() {
    android.content.Context c = RuntimeEnvironment.getApplication();
    String page = "<b>title</b><i>body</i>";
    assertEquals("title", Utils.JieQu(c, page, "<b>", "</b>"));
    assertEquals("title", com.app.xxrjk.utils.Utils.JieQu(c, page, "<b>", "</b>"));
    // The first end marker after the start counts.
    assertEquals("title</b><i>body", Utils.JieQu(c, page, "<b>", "</i>"));
    // No end marker: nothing.
    assertEquals("", Utils.JieQu(c, page, "<i>", "</u>"));
    assertEquals("", com.app.xxrjk.utils.Utils.JieQu(c, page, "<i>", "</u>"));
    // An empty end marker keeps the rest; hidden markers ("", "") keep the whole text.
    assertEquals("body</i>", Utils.JieQu(c, page, "<i>", ""));
    assertEquals(page, Utils.JieQu(c, page, "", ""));
    assertEquals(page, com.app.xxrjk.utils.Utils.JieQu(c, page, "", ""));
  }
}
