package shifty.ricochet.robots;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/************************************************************
 * Activity of the game that loads the app.
 */
public class Game extends Activity {
	/** Initalization **************/
	/** The activity's tag used for logs */
	private static final String TAG = "Game";

	private BoardView boardView;
	public boolean multiplayer;

	private static int topOffset;
	private static int bottomOffset;
	private static int boardHeight;
	private static int boardWidth;
	private static String[] columns;
	private String[][] board;

	private String gesture = "empty";
	private int width = 0;
	private int height = 0;
	private int canvasTopOffset = 0;
	private float[] touchPosition;
	private GestureDetector gestureDetector;
	private boolean reset = false;
	private boolean stopWatch = false;
	private double elapsedTime;
	private int moves = 0;
	private int targetColumn, targetLine;
	private boolean targetReached = false;
	private boolean stopTimer = false;
	Timer timer;
	private int countdown = 1000;

	private boolean allowClear = true;

	private Target target;
	private Target[] possibleTargets;
	private Robot redRobot;
	private Robot blueRobot;
	private Robot greenRobot;
	private Robot yellowRobot;
	private Robot silverRobot;

	private Path redPath = new Path();
	private Path bluePath = new Path();
	private Path greenPath = new Path();
	private Path yellowPath = new Path();
	private Path silverPath = new Path();

	private static final int FREE = 0;
	private static final int OCCUPIED = 1;
	private static final int TARGET = 2;
	private static final int RED = 0;
	private static final int BLUE = 1;
	private static final int GREEN = 2;
	private static final int YELLOW = 3;
	private static final int SILVER = 4;


	/***************************************************************************
	 * Called when starting the app. Initialises the board, robots, target
	 * and timer.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(boardView != null && allowClear) {
			boardView.clear();
		}
		else {
			allowClear = true;
		}

		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Intent intent = getIntent();
		multiplayer = intent.getBooleanExtra("multiplayer", false);

		boardView = new BoardView(this);
		setContentView(boardView);
		boardView.requestFocus();
		boardView.setOnTouchListener(gestureListener);

		topOffset = boardView.getTopOffset();
		bottomOffset = boardView.getBottomOffset();
		boardHeight = boardView.getBoardHeight();
		boardWidth = boardView.getBoardWidth();
		width = boardView.getFieldWidth();
		// Fields are treated as square: both sizes come from the field width.
		height = boardView.getFieldWidth();
		columns = new String[boardWidth];

		// Rows are replaced whole by readLevel, so each board[line] holds one array of field
		// strings.
		board = new String[boardHeight][boardWidth];
		// Seventeen slots; initTargets fills one per "X" field and then picks among those filled.
		possibleTargets = new Target[17];
		// 1000 is above the 999 threshold, so no countdown runs and the multiplayer stopwatch
		// button stays active.
		countdown = 1000;

		try {
			if(!readLevel()) {
				Log.d(TAG,"ERROR READING THE LEVEL FILE");
			}
		} catch (IOException E) {
			E.printStackTrace();
		}

		// Order matters: readLevel fills the board that both initializers read, and initRobots
		// calls occupied(), which reads the target.
		initTargets();
		// Placeholder positions only; initRobots picks the real ones.
		redRobot = new Robot(topOffset + 0, 0, topOffset + 0, 0, RED);
		blueRobot = new Robot(topOffset + 0, 0, topOffset + 0, 0, BLUE);
		greenRobot = new Robot(topOffset + 0, 0, topOffset + 0, 0, GREEN);
		yellowRobot = new Robot(topOffset + 0, 0, topOffset + 0, 0, YELLOW);
		silverRobot = new Robot(topOffset + 0, 0, topOffset + 0, 0, SILVER);

		boolean init = false;
		// initRobots returns false whenever a random field is rejected, so placement repeats until
		// all five robots fit.
		while(!init) {
			init = initRobots();
		}

		// Paths start at the final start positions, so this must follow robot placement.
		initPaths();

		gestureDetector = new GestureDetector(this, new Gesture(this));
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(final View v, final MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			};
		};

		/*TIMER*/
		timer=new Timer();
		// Fires every 100 ms after a 100 ms delay on the Timer thread; state changes and redraws
		// are posted to the UI thread.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(!stopTimer) {
							elapsedTime = elapsedTime + 1;
							//while the countdown is running, count it down and redraw it
							if(countdown < 999 && countdown >= 0) {
								countdown = countdown - 1;
								// Redraws only the countdown area, columns 7 to 9 and rows 8 to 11
								// in field units.
								boardView.invalidate(width*7, height*8, width*9, height*11);
							}

							//redraw timer on every step
							boardView.invalidate(width*7, height*17, width*17, height*18);
						}
					}});
			}
		}, 100, 100);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.in_game_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.new_game:
			Intent gameActivityIntent = new Intent(this, Game.class);
			gameActivityIntent.putExtra("multiplayer", multiplayer);
			startActivity(gameActivityIntent);
			// Ends the whole process right after launching the new game, so this activity is not
			// left on the back stack.
			System.exit(2);
			break;
		case R.id.settings:
			startActivity(new Intent(this, Prefs.class));
			// Keeps onStop and the next onCreate from clearing the board while settings are shown.
			allowClear = false;
			break;
		default:
			result = false;
		}
		return result;
	};

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// Moves run on ACTION_UP, by which time Gesture has stored the touch position in onDown
		// and the direction in onFling. A tap's ACTION_UP is not handled by the detector, so a
		// set reset or stopwatch flag lets it in too.
		if(gestureDetector.onTouchEvent(me) || reset || stopWatch) {
			if(me.getAction() == MotionEvent.ACTION_UP) {

				// A touch that triggered reset or the stopwatch sets its flag in onDown; its
				// ACTION_UP is swallowed here and the flags cleared.
				if(reset == false && stopWatch == false) {
					int touchedRobot = touchedRobot();
					if(touchedRobot < 999) {
						if(move(touchedRobot)) {
							boardView.invalidate();
						}
					}
					else {
						return false;
					}
				}
				reset = false;
				stopWatch = false;
			}
		}

		return false;
	}

	/***************************************************************************
	 * Returns to the main menu. If memory runs out, the main menu is
	 * scheduled to start shortly and the process exits.
	 */
	@Override
	public void onBackPressed() {
		try{
			Intent intent = new Intent(this, Main.class);
			startActivity(intent);
		}
		catch(OutOfMemoryError E) {
			Intent intent = new Intent(this, Main.class);
			AlarmManager alm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			// The alarm relaunches the main menu 50 ms later, after this process has exited.
			alm.set(AlarmManager.RTC, System.currentTimeMillis() + 50,
					PendingIntent.getActivity(this, 0, intent, 0));
			System.exit(2);
		}
	}

	/***************************************************************************
	 * Resumes the game.
	 */
	@Override
	public void onResume() {
		super.onResume();
		stopTimer = false;
		try{
			boardView.reloadBitmaps();
		}
		catch(OutOfMemoryError E) {
			// Same recovery as onBackPressed, but relaunching a game in the same mode.
			Intent intent = new Intent(this, Game.class);
			intent.putExtra("multiplayer", multiplayer);
			AlarmManager alm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			alm.set(AlarmManager.RTC, System.currentTimeMillis() + 50,
					PendingIntent.getActivity(this, 0, intent, 0));
			System.exit(2);
		}
	}


	/***************************************************************************
	 * When moved to the background pauses game by stopping
	 * the timer.
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Freezes elapsedTime and the countdown; the Timer itself keeps firing.
		stopTimer = true;
	}

	@Override
	public void onStop() {
		super.onStop();
		try{
			if(allowClear)
				boardView.clear();
		}catch (NullPointerException e) {
		}
	}

	/***************************************************************************
	 * Ends the timer, so that its thread does not outlive the game.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}

	/***************************************************************************
	 * Calculates which robot the user has touched by comparing the distance
	 * of the touched square to all the robots.
	 * @return Index of the robot closest to the touched square, or 1000 if
	 * no robot is within a distance of one square.
	 */
	private int touchedRobot() {
		int touchLine = 0;
		int touchColumn = 0;
		touchLine = (int) (touchPosition[0]/height);
		touchColumn = (int) (touchPosition[1]/width);

		//for every robot, use pythagoras to calculate the distance from the robot
		double distRed = Math.sqrt(Math.pow(touchLine - redRobot.getCurrentLine(), 2) +
				Math.pow(touchColumn - redRobot.getCurrentColumn(), 2));

		double distBlue = Math.sqrt(Math.pow(touchLine - blueRobot.getCurrentLine(), 2) +
				Math.pow(touchColumn - blueRobot.getCurrentColumn(), 2));

		double distGreen = Math.sqrt(Math.pow(touchLine - greenRobot.getCurrentLine(), 2) +
				Math.pow(touchColumn - greenRobot.getCurrentColumn(), 2));

		double distYellow = Math.sqrt(Math.pow(touchLine - yellowRobot.getCurrentLine(), 2) +
				Math.pow(touchColumn - yellowRobot.getCurrentColumn(), 2));

		double distSilver = Math.sqrt(Math.pow(touchLine - silverRobot.getCurrentLine(), 2) +
				Math.pow(touchColumn - silverRobot.getCurrentColumn(), 2));

		double[] distances = {distRed,distBlue,distGreen,distYellow,distSilver};
		int minElement = 0;
		double minDist = distRed;

		// choose the shortest distance
		for (int i = 1; i < distances.length; i++) {
			if (distances[i] < minDist){
				minElement = i;
				minDist = distances[i];
			}
		}

		// Only a robot on the touched field or one of its four neighbours counts; a diagonal
		// neighbour is about 1.41 away.
		if(!(minDist<=1)) {
			minElement = 1000;
		}
		return minElement;
	}

	/*******************************************************************************
	 * Moves robot in a direction specified by user until it reaches the wall,
	 * the target or another robot.
	 *
	 * @param touchedRobot The robot that was chosen by user to be moved.
	 * @return true if the robot was moved, false otherwise
	 * @see #occupied(int, int, int)
	 */
	private boolean move(int touchedRobot) {
		boolean check = false;
		int currentLine;
		int currentColumn;
		int i = 0;
		int j = 0;
		int maxDist = 16;

		currentLine = chooseRobot(touchedRobot).getCurrentLine();
		currentColumn = chooseRobot(touchedRobot).getCurrentColumn();

		// Defaults to the current field, so a robot blocked at once stays put.
		targetLine = currentLine;
		targetColumn = currentColumn;
		// move the chosen robot in a direction specified by user
		if (gesture == "LtR") {
			for(i=0;i<boardWidth;i++){
				// Step 0 is the robot's own field, so the occupancy test starts at step 1, while a
				// wall on the own field still stops it at once.
				if((i>0) && (occupied(currentLine, currentColumn+i, touchedRobot) == OCCUPIED)) { //if occupied
					// Stops on the field before the blocker.
					targetColumn = currentColumn+i-1;
					break;
				}
				// An "R" in a field marks a wall on its right side, so the robot stops on that
				// field; "L", "D" and "U" work the same way below.
				if(board[currentLine][currentColumn+i].contains("R")) { //if wall
					targetColumn = currentColumn+i;
					break;
				}
			}
		}
		else if (gesture == "RtL") {
			for(i=0;i<boardWidth;i++){
				if((i>0) && (occupied(currentLine, currentColumn-i, touchedRobot) == OCCUPIED)) { //if occupied
					targetColumn = currentColumn-i+1;
					break;
				}
				if(board[currentLine][currentColumn-i].contains("L")) { //if wall
					targetColumn = currentColumn-i;
					break;
				}
			}
		}
		else if (gesture == "TtB") {
			for(j=0;j<boardHeight;j++){
				if((j>0) && (occupied(currentLine+j, currentColumn, touchedRobot) == OCCUPIED)) { //if occupied
					targetLine = currentLine+j-1;
					break;
				}
				if(board[currentLine+j][currentColumn].contains("D")) { //if wall
					targetLine = currentLine+j;
					break;
				}
			}
		}
		else {
			// Any other gesture string, including "BtT" and the initial "empty", moves the robot
			// up.
			for(j=0;j<boardHeight;j++){
				if((j>0) && (occupied(currentLine-j, currentColumn, touchedRobot) == OCCUPIED)) {
					targetLine = currentLine-j+1;
					break;
				}
				if(board[currentLine-j][currentColumn].contains("U")) { //if wall
					targetLine = currentLine-j;
					break;
				}
			}
		}

		// Only one of i and j is nonzero; breaking at step 0 means a wall on the robot's own
		// field, which does not count as a move.
		if(((j>0) && (j<=maxDist)) || ((i>0) && (i<=maxDist))) {
			check=true;
			moves = moves+1;
			chooseRobot(touchedRobot).setCurrentPosition(targetLine,targetColumn); //update position
			// Path points are field centres in pixels: column 3 with width 40 gives x = 3*40 + 20
			// = 140.
			choosePath(touchedRobot).lineTo(targetColumn*width+width/2,targetLine*height+height/2); //update path

		}
		return check;
	}

	/*******************************************************************************
	 * Checks whether a robot or the target is on the tested space. If the
	 * moving robot has the target's colour and reaches it, the game ends.
	 *
	 * @param line The line of tested space.
	 * @param column The column of tested space.
	 * @param robot The robot that is being moved.
	 * @return OCCUPIED if a robot or a target of another colour is there,
	 * TARGET if the target was reached, FREE otherwise
	 *
	 * @see Game#move(int)
	 */
	private int occupied(int line, int column, int robot){
		int ret = 20;

		// Each pass tests robot i and then the target; FREE is the result only when no robot and
		// not the target sits on the field.
		for(int i=0;i<5;i++){
			if((line - chooseRobot(i).getCurrentLine() == 0)
					&& ((column - chooseRobot(i).getCurrentColumn()) == 0)) {
				ret = OCCUPIED;
				break;
			}

			else if ((line - target.getLine() == 0)
					&& ((column - target.getColumn()) == 0)) {
				ret = OCCUPIED;
				// Reaching a same-coloured target ends the round from inside this test: the timer
				// stops and the congratulations screen opens.
				if(target.getColor() == chooseRobot(robot).getColor()) {
					ret = TARGET;
					targetReached = true;
					stopTimer = true;
					Intent intent = new Intent(this, Congratulations.class);
					Bundle b = new Bundle();
					b.putInt("moves", moves);
					// elapsedTime counts 100 ms ticks; 125 ticks are sent as 12.5 seconds.
					b.putDouble("time", elapsedTime/10.0);
					b.putBoolean("multiplayer", multiplayer);
					intent.putExtras(b);
					startActivity(intent);
				}
				break;
			}

			else
				ret = FREE;
		}
		return ret;
	}

	/*
	 * Touch listener that forwards events to the gesture detector
	 */
	View.OnTouchListener gestureListener;

	/***************************************************************************
	 * Sets the robots back to their starting positions, clears the paths
	 * and resets the move counter. The time keeps running.
	 */
	public void reset() {
		// Lets onTouchEvent ignore the ACTION_UP of the touch that caused the reset.
		reset = true;
		redRobot.setCurrentPosition(redRobot.getStartLine(), redRobot.getStartColumn());
		blueRobot.setCurrentPosition(blueRobot.getStartLine(), blueRobot.getStartColumn());
		greenRobot.setCurrentPosition(greenRobot.getStartLine(), greenRobot.getStartColumn());
		yellowRobot.setCurrentPosition(yellowRobot.getStartLine(), yellowRobot.getStartColumn());
		silverRobot.setCurrentPosition(silverRobot.getStartLine(), silverRobot.getStartColumn());

		redPath.reset();
		bluePath.reset();
		greenPath.reset();
		yellowPath.reset();
		silverPath.reset();
		boardView.setInitPaths(true);

		moves = 0;
		// Restarts a timer stopped by reaching the target; elapsedTime is not cleared.
		stopTimer = false;
		targetReached = false;
		boardView.invalidate();    //redraw
	}

	public void restart() {
		Intent intent = getIntent();
		finish();
		startActivity(intent);
	}

	public void stopWatch() {
		String value;
		stopWatch = true;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Stored as a string, hence parseInt, which throws NumberFormatException on a non-numeric
		// value.
		value=prefs.getString("countdown", "30"); //30 is countdown default

		countdown = Integer.parseInt(value); //convert to integer
		// 30 seconds become 300 ticks, below 999, so the timer starts counting down at its next
		// tick.
		countdown = countdown*10 ; //multiply by 10 to match timer's scheduler delay of 100 ms
	}

	public void onClick(View v) {
	}

	/**
     * @return returns a string array representing the board (including walls)
     */
    public String[][] getBoard() {
    	return board;
    }

    /**
     * @return the current target
     */
    public Target getTarget() {
    	return target;
    }

    /**
     * @return number of moves done so far
     */
    public int getMoves() {
    	return moves;
    }

    /**
     * Methods used in gesture class to map touches to fields
     */
    public int getCanvasTopOffset() {
    	return canvasTopOffset;
    }

    public int getFieldHeight() {
    	return height;
    }

    public int getFieldWidth() {
    	return width;
    }

    public boolean getTargetReached() {
    	return targetReached;
    }

    public double getTime() {
    	return ticksToSeconds(elapsedTime);
    }

    public boolean getMultiplayer() {
    	return multiplayer;
    }

    public int getCountdown() {
    	return countdown;
    }

    public void setFieldWidth(int width) {
    	this.width = width;
    }

    public void setFieldHeight(int height) {
    	this.height = height;
    }
    public void setCanvasTopOffset(int offset) {
    	canvasTopOffset = offset;
    }

    public void setGesture(String gesture) {
    	this.gesture = gesture;
    }

    public void setTouchPosition(float[] touchPosition) {
    	this.touchPosition = touchPosition;
    }

    public void setTimer(double time) {
    	elapsedTime = time;
    }

    /**
     * Any index other than RED, BLUE, YELLOW or GREEN yields the silver robot.
     */
    public Robot chooseRobot(int robot) {
		Robot chosen;

		if (robot == RED) {
			chosen = redRobot;
		}
		else if(robot == BLUE) {
			chosen = blueRobot;
		}
		else if(robot == YELLOW) {
			chosen = yellowRobot;
		}
		else if(robot == GREEN) {
			chosen = greenRobot;
		}
		else {
			chosen = silverRobot;
		}
		return chosen;
	}

    /*
     * Modified chooseRobot method that selects the
     * correct robot path
     */
    public Path choosePath(int robot) {
    	Path path;

		if (robot == RED) {
			path = redPath;
		}
		else if(robot == BLUE) {
			path = bluePath;
		}
		else if(robot == YELLOW) {
			path = yellowPath;
		}
		else if(robot == GREEN) {
			path = greenPath;
		}
		else {
			path = silverPath;
		}
		return path;
	}

    /*******************************************************************************
	 * Converts timer ticks (tenths of a second) to seconds.
	 *
	 * @param  d Number of timer ticks.
	 * @return time in seconds
	 */

    private double ticksToSeconds(double d) {
		// Divides only: 37 ticks give 3.7 seconds, within double precision.
		return d / 10;
	}

    /**************************************************************************
     * GAME INITIALIZATION
     ***************************************************************************/

    /*******************************************************************************
	 * Reads the level file with pre-defined board from textfile and
	 * stores the string in 2D array.
	 *
	 * @return true if the level file was read, false if it was not found
	 * @throws IOException in case reading the level file fails
	 * @see Game#onCreate(Bundle)
	 */
	boolean readLevel() throws IOException {
		boolean fileIsRead = false;

		try {

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			String value;
			int levelNumber;
			value=prefs.getString("board", "r");

			// "r" picks level1.txt, level2.txt or level3.txt at random; any other value must be a
			// level number.
			if( value.equals("r") )
			{
				Random randomLevelGenerator = new Random();
				levelNumber = randomLevelGenerator.nextInt(3) + 1;
			}
			else
			{
				levelNumber = Integer.parseInt(value);
			}

			String level = "level" + levelNumber + ".txt";

			// AssetManager.open throws FileNotFoundException for a missing file, which is caught
			// below and reported as false.
			InputStream instream = getResources().getAssets().open(level);

			if (instream != null) {
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line = "";
				int curCol = 0;
				int i = 0;
				int curLine = topOffset;   //lines above the offset are filled with empty lines
				StringBuilder field = new StringBuilder();
				// All offset rows share this one array of sixteen placeholders.
				String[] emptyLine = {"-","-","-","-","-","-","-","-","-","-","-","-","-","-","-","-"}; //only used for the top and bottom offset lines
				for(i=0;i<topOffset;i++) { //top offset
					board[i] = emptyLine;
				}

				for(i=boardHeight-bottomOffset;i<boardHeight;i++) { //bottom offset
					board[i] = emptyLine;
				}

				while (( line = buffreader.readLine()) != null) {
					// A new array per line, because each row is stored by reference.
					columns = new String[boardWidth];
					for(i=0;i<line.length();i++) {
						char curChar = line.charAt(i);
						if(curChar == ',') { //delimiter
							columns[curCol] = field.toString(); //use stringbuilder, more efficient
							curCol++;
							field.replace(0, field.length(), ""); //empty the stringbuilder
						}
						else {
							field.append(curChar);
						}
					}
					// The last field has no trailing comma, so "a,b,c" yields three fields.
					columns[curCol] = field.toString(); //last column needs to be filled here
					field.replace(0, field.length(), ""); //empty the stringbuilder
					board[curLine] = columns;
					curCol = 0;
					curLine++;
				}
			}
			instream.close();
			fileIsRead = true;
		} catch (FileNotFoundException FE) {
			Log.d(TAG,"file not found or other error");
		}
		return fileIsRead;
	}

	private void initTargets() {
		int i = 0;
		Random randomColorGenerator = new Random();
		for(int line=topOffset;line<16+topOffset;line++) {
			for(int column=0;column<16;column++) {
				if (board[line][column].contains("X")) {
					// Colours are drawn from 0 to 3, so a target is never silver.
					int randomColor = randomColorGenerator.nextInt(4);
					possibleTargets[i] = new Target(line,column,randomColor);
					i++;
				}
			}
		}

		int randomTarget = new Random().nextInt(i);
		target = possibleTargets[randomTarget];
	}

	/*******************************************************************************
	 * Randomly positions five robots in the playing board.
	 *
	 * @return true if the robots were correctly initialized, false otherwise
	 * @see Game#onCreate(Bundle)
	 */

	private boolean initRobots() {
		boolean ret = false;
		//initialise robots to default position
		chooseRobot(RED).setStartPosition(1, 0);
		chooseRobot(RED).setCurrentPosition(1, 0);
		chooseRobot(BLUE).setStartPosition(1, 0);
		chooseRobot(BLUE).setCurrentPosition(1, 0);
		chooseRobot(YELLOW).setStartPosition(1, 0);
		chooseRobot(YELLOW).setCurrentPosition(1, 0);
		chooseRobot(GREEN).setStartPosition(1, 0);
		chooseRobot(GREEN).setCurrentPosition(1, 0);
		chooseRobot(SILVER).setStartPosition(1, 0);
		chooseRobot(SILVER).setCurrentPosition(1, 0);
		String field;

		//choose startline and startcolumn randomly for every robot
		Random randomGenerator = new Random();
		int line,column;
		//if line contains the corner, don't place robot there
		for(int i=0;i<5;i++) {
			// Line falls in 1+topOffset to 15+topOffset and column in 1 to 15; row and column 0
			// are never chosen.
			line = randomGenerator.nextInt(15)+1+topOffset; //+1 is used to account for dummy row
			column = randomGenerator.nextInt(15)+1; //+1 is used to account for dummy column
			field = board[line][column];

			// A target ("X"), a "B" field or a placeholder ("-") rejects the whole attempt, and
			// onCreate retries from scratch.
			if (field.contains("X") || field.contains("B") || field.contains("-")) {
				break;
			}
			// Since target fields were rejected above, this call never reaches the target-reached
			// branch of occupied().
			if(occupied(line, column, i) == OCCUPIED)
				break;
			chooseRobot(i).setStartPosition(line,column);
			chooseRobot(i).setCurrentPosition(line,column);
			// Success only once silver, the last index, is placed.
			if(i==SILVER) {
				ret = true;
			}
		}
		return ret;
	}

	private void initPaths() {
		// Each path begins at the centre pixel of its robot's start field.
		redPath.moveTo(chooseRobot(RED).getStartColumn()*width+width/2,
				chooseRobot(RED).getStartLine()*height+height/2);
		bluePath.moveTo(chooseRobot(BLUE).getStartColumn()*width+width/2,
				chooseRobot(BLUE).getStartLine()*height+height/2);
		greenPath.moveTo(chooseRobot(GREEN).getStartColumn()*width+width/2,
				chooseRobot(GREEN).getStartLine()*height+height/2);
		yellowPath.moveTo(chooseRobot(YELLOW).getStartColumn()*width+width/2,
				chooseRobot(YELLOW).getStartLine()*height+height/2);
		silverPath.moveTo(chooseRobot(SILVER).getStartColumn()*width+width/2,
				chooseRobot(SILVER).getStartLine()*height+height/2);
	}
}
