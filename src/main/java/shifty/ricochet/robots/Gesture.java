package shifty.ricochet.robots;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

/*****************************************************************************
 * Class used for detecting gestures performed by the user
 */

public class Gesture extends GestureDetector.SimpleOnGestureListener {

	/**
	 * Initialisation
	 */
	private Game game;

	/**
	 * The activity's tag used for logs
	 */
	private static final String TAG = "Gesture";

	public Gesture(Context baseContext) {
		// Must be built with the Game activity; any other context fails the cast with
		// ClassCastException.
		game = (Game)baseContext;
	}

	public GestureDetector detector;

	private String gesture = "";

	/**
	 * Controller
	 ******************************************************/
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		float xDist = Math.abs(e1.getX() - e2.getX());
		float yDist = Math.abs(e1.getY() - e2.getY());
		//horizontal swipe
		if(xDist > yDist) {
			if((e1.getX() - e2.getX()) > 0) {
				gesture = "RtL";
				game.setGesture(gesture);
			}
			else {
				gesture = "LtR";
				game.setGesture(gesture);
			}
		}
		//vertical swipe
		else {
			// Screen y grows downward, so a positive start minus end means an upward swipe.
			if((e1.getY() - e2.getY()) > 0) {
				gesture = "BtT";
				game.setGesture(gesture);
			}
			else {
				gesture = "TtB";
				game.setGesture(gesture);
			}
		}
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		//check if top bar is clicked
		if (e.getY() - game.getCanvasTopOffset() < game.getFieldHeight()) {
			game.reset();
			Log.d(TAG,"Reset detected");
		}
		//check if StopWatchButton is clicked and if countdown timer has already started
		else if(game.getMultiplayer() && game.getCountdown() > 999 && e.getY() > game.getFieldHeight()*9 + game.getFieldHeight()
				&& e.getY() < game.getFieldHeight()*11 + game.getFieldHeight()
				&& e.getX() > game.getFieldWidth()*7 && e.getX() < game.getFieldWidth()*9) {
			game.stopWatch();
		}
		//get user selection
		else {
			// Stored as [y, x] with y relative to the canvas, as touchedRobot expects.
			float[] touchPosition = {e.getY() - game.getCanvasTopOffset(), e.getX()};
			game.setTouchPosition(touchPosition);
		}
		return true;
	}

}
