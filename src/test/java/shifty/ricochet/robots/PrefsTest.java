/*
 * Checks the settings screen and how its two checkboxes change what the board draws. GraphicsMode
 * NATIVE makes Robolectric render real pixels, so a test can draw the game's board view into a
 * bitmap and count coloured pixels inside given fields.
 */
package shifty.ricochet.robots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrefsTest {

  @Test
  public void prefsShowsFourSettingsAndTheChecksToggle() {
    Prefs prefs = Robolectric.buildActivity(Prefs.class,
        MainTest.click(MainTest.launch(), R.id.settings_button)).setup().get();
    PreferenceScreen screen = prefs.getPreferenceScreen();
    // Four preferences in the order paths, timer, board, countdown; the board list offers r, 1, 2
    // and 3, and the countdown defaults to 30.
    assertEquals(4, screen.getPreferenceCount());
    String[] keys = {"paths", "timer", "board", "countdown"};
    for (int i = 0; i < 4; i++) {
      assertEquals(keys[i], screen.getPreference(i).getKey());
    }
    assertArrayEquals(new String[] {"r", "1", "2", "3"}, ((ListPreference) screen.getPreference(2)).getEntryValues());
    assertEquals("30", ((ListPreference) screen.getPreference(3)).getValue());

    // Both flags start on, and clicking list items 0 and 1 toggles paths and timer off.
    assertTrue(Prefs.getPath(prefs) && Prefs.getTimer(prefs));
    shadowOf(prefs.getListView()).performItemClick(0);
    shadowOf(prefs.getListView()).performItemClick(1);
    assertFalse(Prefs.getPath(prefs) || Prefs.getTimer(prefs));
  }

  /**
   * Counts pixels in the half-open rectangle from left to right and top to bottom. Red mode needs
   * red above 150 with green and blue under 120; otherwise a pixel counts when its channels sum
   * under 200, so (200, 40, 40) is red and (60, 60, 60) dark.
   */
  private static int count(Bitmap bitmap, int left, int top, int right, int bottom, boolean red) {
    int found = 0;
    for (int x = left; x < right; x++) {
      for (int y = top; y < bottom; y++) {
        int pixel = bitmap.getPixel(x, y);
        boolean match = red
            ? Color.red(pixel) > 150 && Color.green(pixel) < 120 && Color.blue(pixel) < 120
            : Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 200;
        found += match ? 1 : 0;
      }
    }
    return found;
  }

  @Test
  public void pathsAndTimerSettingsDecideWhatIsDrawn() {
    Game game = GameTest.start(false);
    View boardView = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    Bitmap bitmap = Bitmap.createBitmap(boardView.getWidth(), boardView.getHeight(), Bitmap.Config.ARGB_8888);
    GameTest.place(game, 0, 13, 1);
    GameTest.tapResetBand(game);
    boardView.draw(new Canvas(bitmap));
    GameTest.swipe(game, 13, 1, 0, 1);
    int w = game.getFieldWidth();
    int h = game.getFieldHeight();

    boardView.draw(new Canvas(bitmap));
    // the red trail crosses field 5 of line 13; the clock stands right of 8.8 fields in the bottom band
    assertTrue(count(bitmap, 5 * w, 13 * h, 6 * w, 14 * h, true) > 0);
    assertTrue(count(bitmap, 9 * w, 17 * h, 16 * w, 18 * h, false) > 0);

    // With both settings off, the redraw must leave no red pixel in that field and no dark pixel
    // in the clock region.
    PreferenceManager.getDefaultSharedPreferences(game).edit()
        .putBoolean("paths", false).putBoolean("timer", false).commit();
    boardView.draw(new Canvas(bitmap));
    assertEquals(0, count(bitmap, 5 * w, 13 * h, 6 * w, 14 * h, true));
    assertEquals(0, count(bitmap, 9 * w, 17 * h, 16 * w, 18 * h, false));
  }
}
