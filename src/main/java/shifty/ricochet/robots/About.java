package shifty.ricochet.robots;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows what the game is and how it is played
 */
public class About extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.about);
  }
}
