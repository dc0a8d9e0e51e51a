/*
 * Plays a multiplayer round to its end and checks the Congratulations screen that follows. The
 * round is won with one swipe: the target's robot is placed two fields from the target on a free
 * side, and the intent Game then starts is fed to a fresh Congratulations activity. The test reads
 * the moves and time texts and clicks each of the three buttons.
 */
package shifty.ricochet.robots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CongratulationsTest {

  @Test
  public void endOfRoundShowsFiguresAndEachButtonWorks() {
    Game game = GameTest.start(true);
    int[] from = GameTest.approach(game);
    GameTest.place(game, game.getTarget().getColor(), from[0], from[1]);
    GameTest.swipe(game, from[0], from[1], from[2], from[3]);
    Intent reached = shadowOf(game).getNextStartedActivity();
    Congratulations screen = Robolectric.buildActivity(Congratulations.class, reached).setup().get();

    // One swipe shows as "Moves: 1", while GameTest expects the intent's "moves" extra to be 0
    // after a single winning swipe.
    assertEquals("Moves: 1", ((TextView) screen.findViewById(R.id.congratulations_moves)).getText().toString());
    assertEquals("Elapsed time: " + reached.getDoubleExtra("time", -1) + " s",
        ((TextView) screen.findViewById(R.id.congratulations_time)).getText().toString());

    // The multiplayer flag travels through the round, so a new game keeps the mode.
    Intent newGame = MainTest.click(screen, R.id.congratulations_newGame_button);
    assertEquals(Game.class.getName(), newGame.getComponent().getClassName());
    assertTrue(newGame.getBooleanExtra("multiplayer", false));
    assertEquals(Main.class.getName(),
        MainTest.click(screen, R.id.congratulations_exit_button).getComponent().getClassName());
    // Replay is only expected to finish this screen.
    MainTest.click(screen, R.id.congratulations_replay_button);
    assertTrue(screen.isFinishing());
  }
}
