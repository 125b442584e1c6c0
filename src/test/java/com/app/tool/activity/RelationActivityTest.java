/*
 * Exercises the kinship calculator. Each relative button appends a step to a chain shown as "Me →
 * …", and the result shows the term for the whole chain. back drops the last step, clear resets
 * the chain to "Me", and a chain with no entry in the table reports that. Both tests start the
 * screen through a shared helper that supplies the title extra.
 */
package com.app.tool.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RelationActivityTest {

  /**
   * Builds the activity with its title extra and runs it through setup, so each test gets a fresh,
   * resumed screen with an empty chain.
   */
  private static RelationActivity start() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelationActivity.class).putExtra("", "Relation");
    return Robolectric.buildActivity(RelationActivity.class, intent).setup().get();
  }

  @Test
  public void stepsBuildTheChainAndShowItsTermBackAndClearUndoThem() {
    RelationActivity activity = start();
    assertEquals("Me", activity.binding.chain.getText().toString());
    assertEquals("Me", activity.binding.result.getText().toString());

    activity.binding.father.performClick();
    activity.binding.elderBrother.performClick();
    activity.binding.son.performClick();
    assertEquals("Me \u2192 Father \u2192 Elder brother \u2192 Son", activity.binding.chain.getText().toString());
    // Father's elder brother's son maps to Cousin. Removing the last step below gives the uncle
    // term, which shows that back recomputes the result from the shortened chain.
    assertEquals("Cousin", activity.binding.result.getText().toString());

    activity.binding.back.performClick();
    assertEquals("Uncle (father's elder brother)", activity.binding.result.getText().toString());

    activity.binding.clear.performClick();
    assertEquals("Me", activity.binding.chain.getText().toString());
    assertEquals("Me", activity.binding.result.getText().toString());
    // Back on an empty chain stays at "Me".
    activity.binding.back.performClick();
    assertEquals("Me", activity.binding.result.getText().toString());
  }

  @Test
  public void eachButtonAddsItsOwnStepAndAChainOutsideTheTableSaysSo() {
    RelationActivity activity = start();
    MaterialButton[] buttons = {
        activity.binding.father, activity.binding.mother, activity.binding.husband, activity.binding.wife,
        activity.binding.son, activity.binding.daughter, activity.binding.elderBrother,
        activity.binding.youngerBrother, activity.binding.elderSister, activity.binding.youngerSister};
    // Clearing before each click keeps every chain one step long, and for a one-step chain the
    // result is the button's own label.
    for (MaterialButton button : buttons) {
      activity.binding.clear.performClick();
      button.performClick();
      assertEquals(button.getText().toString(), activity.binding.result.getText().toString());
    }

    // Spouse's parents are in-laws on either side; a son's father is not in the table.
    activity.binding.clear.performClick();
    activity.binding.wife.performClick();
    activity.binding.mother.performClick();
    assertEquals("Mother-in-law", activity.binding.result.getText().toString());
    activity.binding.clear.performClick();
    activity.binding.son.performClick();
    activity.binding.father.performClick();
    assertEquals("No term for this relation", activity.binding.result.getText().toString());
  }
}
