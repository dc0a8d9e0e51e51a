/*
 * Walks the five tutorial pages reached from Main's menu, checking each page's text and which
 * navigation buttons are enabled. Then it checks that both the exit button and the action bar's up
 * button lead back to Main.
 */
package shifty.ricochet.robots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

  /**
   * String ids of pages 1 to 5, so page p uses TEXTS[p - 1].
   */
  private static final int[] TEXTS = {R.string.tutorial_text1, R.string.tutorial_text2,
      R.string.tutorial_text3, R.string.tutorial_text4, R.string.tutorial_text5};

  /**
   * The page text is the first child of the layout under the content root; previous is enabled
   * only past page 1 and next only before page 5.
   */
  private static void assertPage(Tutorial tutorial, int page) {
    ViewGroup layout = (ViewGroup) ((ViewGroup) tutorial.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(tutorial.getString(TEXTS[page - 1]), ((TextView) layout.getChildAt(0)).getText().toString());
    assertEquals(page > 1, tutorial.findViewById(R.id.tutorial_previous_button).isEnabled());
    assertEquals(page < 5, tutorial.findViewById(R.id.tutorial_next_button).isEnabled());
  }

  @Test
  public void pagesStepForwardAndBackAndExitAndUpGoToMain() {
    Tutorial tutorial = Robolectric.buildActivity(Tutorial.class,
        MainTest.click(MainTest.launch(), R.id.tutorial_button)).setup().get();
    assertPage(tutorial, 1);
    for (int page = 2; page <= 5; page++) {
      tutorial.findViewById(R.id.tutorial_next_button).performClick();
      assertPage(tutorial, page);
    }
    for (int page = 4; page >= 1; page--) {
      tutorial.findViewById(R.id.tutorial_previous_button).performClick();
      assertPage(tutorial, page);
    }
    assertEquals(Main.class.getName(),
        MainTest.click(tutorial, R.id.tutorial_exit_button).getComponent().getClassName());

    assertTrue((tutorial.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    // Exit starts Main but leaves the tutorial open, while the home item starts Main and finishes
    // it.
    assertFalse(tutorial.isFinishing());
    shadowOf(tutorial).clickMenuItem(android.R.id.home);
    assertEquals(Main.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    assertTrue(tutorial.isFinishing());
  }
}
