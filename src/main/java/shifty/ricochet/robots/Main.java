/*
 * Main menu that the launcher opens: onCreate inflates the main layout and makes this activity the
 * click listener of its six buttons, and onClick routes each click by view id. Both game buttons
 * share one branch that starts Game with a boolean "multiplayer" extra, true only for the
 * multiplayer button. Settings, tutorial and about each start their own activity, exit finishes
 * this one, and any other id is ignored.
 */
package shifty.ricochet.robots;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Main menu activity, the one the launcher starts
 */

public class Main extends Activity implements View.OnClickListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);

    // These lookups must run after setContentView, since findViewById searches only the inflated
    // layout.
    findViewById(R.id.single_player_button).setOnClickListener(this);
    findViewById(R.id.multiplayer_button).setOnClickListener(this);
    findViewById(R.id.settings_button).setOnClickListener(this);
    findViewById(R.id.tutorial_button).setOnClickListener(this);
    findViewById(R.id.about_button).setOnClickListener(this);
    findViewById(R.id.exit_button).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.single_player_button:
      case R.id.multiplayer_button: {
        Intent intent = new Intent(this, Game.class);
        intent.putExtra("multiplayer", v.getId() == R.id.multiplayer_button);
        startActivity(intent);
        break;
      }
      case R.id.settings_button:
        startActivity(new Intent(this, Prefs.class));
        break;
      case R.id.tutorial_button:
        startActivity(new Intent(this, Tutorial.class));
        break;
      case R.id.about_button:
        startActivity(new Intent(this, About.class));
        break;
      case R.id.exit_button:
        finish();
        break;
      default:
        break;
    }
  }

}
