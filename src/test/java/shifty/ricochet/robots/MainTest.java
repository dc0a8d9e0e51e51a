/*
 * Checks the main menu and the About screen, and supplies the launch and click helpers the other
 * test classes use to reach each screen through the menu. launch builds Main from the package's
 * launch intent, so it fails if the manifest names another launcher activity; click presses a view
 * and hands back the intent that press started.
 */
package shifty.ricochet.robots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

  /** Starts the app as the launcher does, from the manifest's MAIN/LAUNCHER activity. */
  static Main launch() {
    // The launch intent is resolved from the package name, as a home screen does.
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("shifty.ricochet.robots");
    assertEquals(Main.class.getName(), launcher.getComponent().getClassName());
    return (Main) Robolectric.buildActivity(Main.class, launcher).setup().get();
  }

  static Intent click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    // getNextStartedActivity removes the intent it returns, so consecutive clicks each see only
    // their own; a click that starts nothing gives null.
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void launcherStartsMainAndEachButtonOpensItsScreen() {
    Main main = launch();

    Intent single = click(main, R.id.single_player_button);
    assertEquals(Game.class.getName(), single.getComponent().getClassName());
    assertFalse(single.getBooleanExtra("multiplayer", true));
    Intent multi = click(main, R.id.multiplayer_button);
    assertEquals(Game.class.getName(), multi.getComponent().getClassName());
    assertTrue(multi.getBooleanExtra("multiplayer", false));
    assertEquals(Prefs.class.getName(), click(main, R.id.settings_button).getComponent().getClassName());
    assertEquals(Tutorial.class.getName(), click(main, R.id.tutorial_button).getComponent().getClassName());
    assertEquals(About.class.getName(), click(main, R.id.about_button).getComponent().getClassName());
    assertFalse(main.isFinishing());
    // Exit starts nothing and only finishes Main.
    click(main, R.id.exit_button);
    assertTrue(main.isFinishing());
  }

  @Test
  public void aboutShowsItsText() {
    Intent about = click(launch(), R.id.about_button);
    About activity = Robolectric.buildActivity(About.class, about).setup().get();
    // The about layout is a ScrollView holding one TextView, whose text must be shown and equal
    // the about_text string.
    ScrollView scroll = (ScrollView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    TextView text = (TextView) scroll.getChildAt(0);
    assertTrue(text.isShown());
    assertEquals(activity.getString(R.string.about_text), text.getText().toString());
  }
}
