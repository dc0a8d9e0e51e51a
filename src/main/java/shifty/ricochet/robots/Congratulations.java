/*
 * Shows the results of a finished game, the move count and elapsed time taken from the launching
 * intent, and offers three buttons: start a new game with the same multiplayer flag, return to the
 * previous screen, or go to the main screen.
 */
package shifty.ricochet.robots;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * End Game activity
 */

public class Congratulations extends Activity implements View.OnClickListener {

  private static final String TAG = "Congratulations";

  /**
   * Read from the intent extras in onCreate; multiplayer is passed on to a new Game.
   */
  private int moves;

  private double time;
  private boolean multiplayer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.congratulations);

    View newGameButton = findViewById(R.id.congratulations_newGame_button);
    newGameButton.setOnClickListener(this);

    View replayButton = findViewById(R.id.congratulations_replay_button);
    replayButton.setOnClickListener(this);

    View exitButton = findViewById(R.id.congratulations_exit_button);
    exitButton.setOnClickListener(this);

    Intent intent = getIntent();
    // The launching intent must carry extras; getExtras returns null otherwise and the reads below
    // would fail.
    Bundle extras = intent.getExtras();
    moves = extras.getInt("moves");
    time = extras.getDouble("time");
    multiplayer = extras.getBoolean("multiplayer");

    //update data 
    TextView textMoves = findViewById(R.id.congratulations_moves); 
    // Shows one more than the value received, so moves of 7 are shown as Moves: 8.
    textMoves.setText("Moves: " + (moves + 1)); 
        
    TextView textTime = findViewById(R.id.congratulations_time);
    textTime.setText("Elapsed time: " + time + " s");
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.congratulations_newGame_button: {
        Intent intent = new Intent(this, Game.class);
        intent.putExtra("multiplayer", multiplayer); //as from intent
        startActivity(intent);
        break;
      }

      case R.id.congratulations_replay_button: {
        //return to the previous game, or start a new one if memory runs out
        try {
          // If going back runs out of memory, a new Game with the same multiplayer flag is started
          // instead.
          onBackPressed();
          Log.d(TAG, "replay button");
        } catch (OutOfMemoryError e) {
          Intent i = new Intent(this, Game.class);
          i.putExtra("multiplayer", multiplayer); //as from intent       
          startActivity(i);
        }
        break;
      }
      case R.id.congratulations_exit_button: {
        Intent i = new Intent(this, Main.class);
        startActivity(i);
        break;
      }
      default:
        break;
    }
  }

}
