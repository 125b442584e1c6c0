/*
 * Starts BuyerWelfareActivity with an empty intent under Robolectric and checks that setup fails
 * with a StringIndexOutOfBoundsException thrown while Utils.LoadingDialog builds the loader that
 * the screen opens during start.
 */
package com.app.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuyerWelfareActivityTest {

  @Test
  public void openingStopsInTheLoaderWhichIndexesAHiddenString() {
    // as ToolFragment and ItemOnClick start it: no extras
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyerWelfareActivity.class);
    StringIndexOutOfBoundsException e = assertThrows(StringIndexOutOfBoundsException.class,
        () -> Robolectric.buildActivity(BuyerWelfareActivity.class, intent).setup());
    // If the top frame is inside the JDK, such as a String method, the first frame from a com.app
    // class is used instead, so the two assertions below name the app method that made the failing
    // call.
    StackTraceElement top = e.getStackTrace()[0].getClassName().startsWith("java.") 
        ? java.util.Arrays.stream(e.getStackTrace()).filter(s -> s.getClassName().startsWith("com.app")).findFirst().get()
        : e.getStackTrace()[0];
    assertEquals("com.app.xxrjk.utils.Utils", top.getClassName());
    assertEquals("LoadingDialog", top.getMethodName());
  }
}
