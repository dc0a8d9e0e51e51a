/*
 * Drives Game through Robolectric as a player would: the game is opened from Main's menu, robots
 * are repositioned directly, moves are made with synthetic touch events, and timed work runs by
 * idling the main looper. The static helpers are shared with the other test classes. Each test
 * checks one rule of play: sliding and stopping, reaching the target, resetting the round, the
 * countdown, the in-game menu and the back key.
 */
package shifty.ricochet.robots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;
import java.util.TimerTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

  /**
   * Robot indexes for chooseRobot, out of the five from 0 to 4 that place sets.
   */
  private static final int RED = 0;
  private static final int BLUE = 1;
  private static final int SILVER = 4;

  /**
   * commit writes the preference synchronously, so the value is stored before the next activity is
   * built.
   */
  static void setting(String key, String value) {
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString(key, value).commit();
  }

  /** Opens a game from Main's menu on level 1. */
  static Game start(boolean multiplayer) {
    return start(multiplayer, "1");
  }

  static Game start(boolean multiplayer, String board) {
    return open(multiplayer, board).get();
  }

  /**
   * The board setting is stored first, then the Game intent comes from a click in a freshly
   * launched Main, so the test gets the same extras the menu sends; setup takes the activity
   * through create, start and resume.
   */
  static ActivityController<Game> open(boolean multiplayer, String board) {
    setting("board", board);
    Intent intent = MainTest.click(MainTest.launch(),
        multiplayer ? R.id.multiplayer_button : R.id.single_player_button);
    return Robolectric.buildActivity(Game.class, intent).setup();
  }

  /** A finger put down at (x, y) in window coordinates, moved by (dx, dy) within 50 ms and lifted. */
  static void touch(Game game, float x, float y, float dx, float dy) {
    // All events share the down time t, and the four moves at 10 ms steps each add a fifth of the
    // distance: dx 120 gives x+24, x+48, x+72 and x+96, and the up lands on x+120. With dx and dy
    // both 0 the gesture is a tap.
    long t = SystemClock.uptimeMillis();
    game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int k = 1; k <= 4; k++) {
      game.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE,
          x + dx * k / 5, y + dy * k / 5, 0));
    }
    game.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
  }

  /** Swipes from the centre of a field, dLine and dColumn giving the direction. */
  static void swipe(Game game, int line, int column, int dLine, int dColumn) {
    // x is the field's centre; y also adds the canvas top offset, where the board's drawing
    // begins. With a field width of 40, column 1 gives x = 40 + 20 = 60. The 120-pixel drag
    // follows dColumn and dLine, so (0, 1) swipes right and (-1, 0) up.
    touch(game, column * game.getFieldWidth() + game.getFieldWidth() / 2f,
        game.getCanvasTopOffset() + line * game.getFieldHeight() + game.getFieldHeight() / 2f,
        dColumn * 120, dLine * 120);
  }

  static void tapResetBand(Game game) {
    // A tap 8 field widths across, the middle of the 16 columns, and half a field below the canvas
    // top offset.
    touch(game, 8 * game.getFieldWidth(), game.getCanvasTopOffset() + game.getFieldHeight() / 2f, 0, 0);
  }

  /** Puts robot i on a start field and the other four in the walled centre, out of the way. */
  static void place(Game game, int robot, int line, int column) {
    // k counts only the robots moved aside, so they fill (8,7), (8,8), (9,7) and (9,8) in turn,
    // whatever index the chosen robot has.
    int k = 0;
    for (int i = 0; i < 5; i++) {
      int[] at = i == robot ? new int[] {line, column} : new int[] {8 + k / 2, 7 + k++ % 2};
      // Setting the start position too makes a reset of the round bring the robots back to these
      // fields.
      game.chooseRobot(i).setStartPosition(at[0], at[1]);
      game.chooseRobot(i).setCurrentPosition(at[0], at[1]);
    }
  }

  /** A field two steps from the target, and the direction from it that meets no wall before the target. */
  static int[] approach(Game game) {
    Target target = game.getTarget();
    String[][] board = game.getBoard();
    int[][] directions = {{0, 1}, {0, -1}, {1, 0}, {-1, 0}};
    for (int k = 0; k < 4; k++) {
      int dLine = directions[k][0];
      int dColumn = directions[k][1];
      int line = target.getLine() - 2 * dLine;
      int column = target.getColumn() - 2 * dColumn;
      if (line >= 1 && line <= 16 && column >= 0 && column <= 15
          && !(board[line][column] + board[line + dLine][column + dColumn]).contains("RLDU".substring(k, k + 1))) {
        return new int[] {line, column, dLine, dColumn};
      }
    }
    // Every test that relies on approach fails here if no side of the target qualifies.
    throw new AssertionError("the target can't be approached");
  }

  /**
   * Sleeps in 50 ms steps and idles the main looper after each, so work posted to the main thread
   * runs; the wait rounds up to a multiple of 50, so 300 gives six steps.
   */
  static void runTimer(long millis) throws InterruptedException {
    for (long waited = 0; waited < millis; waited += 50) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /**
   * Robolectric removes the intent it returns, so each call sees a newer start; null means none
   * was started.
   */
  static Intent nextStarted(Game game) {
    return shadowOf(game).getNextStartedActivity();
  }

  @Test
  public void gameOpensOnTheChosenBoardWithRobotsAndATarget() throws Exception {
    ActivityController<Game> controller = open(false, "2");
    Game game = controller.get();

    BufferedReader level = new BufferedReader(new InputStreamReader(game.getAssets().open("level2.txt")));
    for (int line = 1; line <= 16; line++) {
      assertArrayEquals(level.readLine().split(","), game.getBoard()[line]);
    }
    Set<String> fields = new HashSet<>();
    for (int i = 0; i < 5; i++) {
      Robot robot = game.chooseRobot(i);
      String field = game.getBoard()[robot.getCurrentLine()][robot.getCurrentColumn()];
      // No robot may start on a field containing X, B or -, and the set of "line,column" keys
      // proves the five robots stand apart.
      assertFalse(field, field.contains("X") || field.contains("B") || field.contains("-"));
      fields.add(robot.getCurrentLine() + "," + robot.getCurrentColumn());
    }
    assertEquals(5, fields.size());
    assertTrue(game.getBoard()[game.getTarget().getLine()][game.getTarget().getColumn()].contains("X"));
    assertEquals(0, game.getMoves());
    // After 300 ms of real waiting with the looper idled, the elapsed time must be positive.
    runTimer(300);
    assertTrue(game.getTime() > 0);
    // a game that is destroyed ends its timer
    controller.pause().stop().destroy();
    try {
      // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, so
      // reaching fail means destroy left the timer running.
      game.timer.schedule(new TimerTask() {
        @Override
        public void run() {
        }
      }, 0);
      fail("the timer still runs");
    } catch (IllegalStateException cancelled) {
    }
  }

  @Test
  public void swipeSlidesRobotUntilAWallStopsIt() {
    Game game = start(false);
    place(game, RED, 13, 1);
    swipe(game, 13, 1, 0, 1);
    assertArrayEquals(new int[] {13, 15}, game.chooseRobot(RED).getCurrentPosition());
    swipe(game, 13, 15, -1, 0);
    assertArrayEquals(new int[] {10, 15}, game.chooseRobot(RED).getCurrentPosition());
    assertEquals(2, game.getMoves());
  }

  @Test
  public void movesStopAtOwnWallRobotsAndOtherTargets() {
    Game game = start(false);
    // a wall on the robot's own field: no move, none counted
    place(game, RED, 13, 15);
    swipe(game, 13, 15, 0, 1);
    assertArrayEquals(new int[] {13, 15}, game.chooseRobot(RED).getCurrentPosition());
    assertEquals(0, game.getMoves());
    // another robot stops it on the field before; a swipe beside a robot moves it
    place(game, RED, 13, 1);
    // Blue at (13,5) stops red at column 4; the swipe starts on (12,1), the field above red.
    game.chooseRobot(BLUE).setCurrentPosition(13, 5);
    swipe(game, 12, 1, 0, 1);
    assertArrayEquals(new int[] {13, 4}, game.chooseRobot(RED).getCurrentPosition());
    // a swipe two fields away from every robot moves none
    swipe(game, 13, 11, 0, -1);
    assertArrayEquals(new int[] {13, 4}, game.chooseRobot(RED).getCurrentPosition());
    // Only the slide blocked by blue counted, so moves is 1.
    assertEquals(1, game.getMoves());
    // a target of another colour (silver has none) stops it on the field before
    int[] from = approach(game);
    place(game, SILVER, from[0], from[1]);
    swipe(game, from[0], from[1], from[2], from[3]);
    // Silver ends one step along the direction from its start, on the field before the target, and
    // no activity is started.
    assertArrayEquals(new int[] {from[0] + from[2], from[1] + from[3]},
        game.chooseRobot(SILVER).getCurrentPosition());
    assertEquals(null, nextStarted(game));
  }

  @Test
  public void targetsRobotOverTheTargetOpensCongratulations() throws Exception {
    Game game = start(false);
    // Waiting first makes the elapsed time positive, which the time extra must then carry.
    runTimer(200);
    int[] from = approach(game);
    place(game, game.getTarget().getColor(), from[0], from[1]);
    swipe(game, from[0], from[1], from[2], from[3]);
    Intent intent = nextStarted(game);
    assertEquals(Congratulations.class.getName(), intent.getComponent().getClassName());
    // The moves extra is 0 after this one swipe, and the time extra must equal getTime exactly
    // (delta 0).
    assertEquals(0, intent.getIntExtra("moves", -1));
    assertEquals(game.getTime(), intent.getDoubleExtra("time", -1), 0);
    assertTrue(intent.getDoubleExtra("time", 0) > 0);
  }

  @Test
  public void tapOnTheTopBandResetsTheRound() {
    Game game = start(false);
    place(game, RED, 13, 1);
    swipe(game, 13, 1, 0, 1);
    // The tap puts red back on its start (13,1) with moves at 0; the repeated swipe then ends at
    // (13,15) again, so play goes on after a reset.
    tapResetBand(game);
    assertArrayEquals(new int[] {13, 1}, game.chooseRobot(RED).getCurrentPosition());
    assertEquals(0, game.getMoves());
    swipe(game, 13, 1, 0, 1);
    assertArrayEquals(new int[] {13, 15}, game.chooseRobot(RED).getCurrentPosition());
  }

  @Test
  public void hourglassStartsTheCountdownToTimeUp() throws Exception {
    setting("countdown", "1");
    Game game = start(true);
    // A countdown setting of "1" reads as 1000 before the hourglass is touched and 10 right after;
    // 300 ms later it has dropped, and 1.5 s in all brings it to 0 or below.
    assertEquals(1000, game.getCountdown());
    // the hourglass fills fields 7-8 of board lines 8-9
    touch(game, 8 * game.getFieldWidth(), game.getCanvasTopOffset() + 9 * game.getFieldHeight(), 0, 0);
    assertEquals(10, game.getCountdown());
    runTimer(300);
    assertTrue(game.getCountdown() < 10);
    runTimer(1200);
    assertTrue(game.getCountdown() <= 0);
  }

  @Test
  public void inGameMenuOpensSettingsAndStartsANewGameInTheSameMode() {
    Game game = start(true);
    shadowOf(game).clickMenuItem(R.id.settings);
    assertEquals(Prefs.class.getName(), nextStarted(game).getComponent().getClassName());

    // new_game is expected to end the process with status 2. A temporary SecurityManager turns
    // System.exit into a SecurityException carrying the status, and its empty checkPermission lets
    // every other check pass, including putting back the previous manager in finally.
    SecurityManager before = System.getSecurityManager();
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(java.security.Permission permission) {
      }

      @Override
      public void checkExit(int status) {
        throw new SecurityException("exit " + status);
      }
    });
    try {
      shadowOf(game).clickMenuItem(R.id.new_game);
      fail("new game ends the process");
    } catch (SecurityException expected) {
      assertEquals("exit 2", expected.getMessage());
    } finally {
      System.setSecurityManager(before);
    }
    // The new Game intent is started before the exit and keeps multiplayer true.
    Intent intent = nextStarted(game);
    assertEquals(Game.class.getName(), intent.getComponent().getClassName());
    assertTrue(intent.getBooleanExtra("multiplayer", false));
  }

  @Test
  public void backKeyOpensMain() {
    Game game = start(false);
    // A full back press needs both the down and the up key event.
    game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertEquals(Main.class.getName(), nextStarted(game).getComponent().getClassName());
  }
}
