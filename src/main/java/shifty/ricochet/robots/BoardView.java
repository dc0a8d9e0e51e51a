/*
 * Draws the whole game screen of a Game activity onto a 16 by 18 tile grid sized from the view's
 * dimensions: a top band with the reset label, the board image, wall lines, robot start tiles, the
 * current target, the five robots, optional robot trails, and a bottom band with moves, time and a
 * multiplayer countdown. All game state is read from the Game on each draw, and tile sizes and the
 * view's screen offset are pushed back to it on every resize. Trail start points depend on the
 * tile size, so a resize clears the paths and the next draw seeds them again. Bitmaps are decoded
 * once, can be released with clear, and are decoded again by reloadBitmaps.
 */
package shifty.ricochet.robots;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

//TODO consider game pieces as actors (robots)!
public class BoardView extends View {

  private static final String TAG = "BoardView";
  /**
   * The hosting activity, cast from the constructor's context; it supplies the board, robots,
   * paths, target and counters and receives the tile sizes.
   */
  private final Game game;

  /**
   * Filled by getLocationOnScreen; index 1 holds the view's top edge in screen pixels.
   */
  private int[] displayLocation = new int[2];

  /**
   * Both tile sizes stay zero until the first onSizeChanged, so every drawing coordinate depends
   * on layout having happened.
   */
  private float width; // width of one tile
  private float height; // height of one tile
  /**
   * Chooses a wall stroke of 5 pixels when true and 3 when false.
   */
  private boolean largeScreen = false; // tile width of 32 or more ?

  /**
   * True when the trail paths must have their start points placed before drawing; set by resizes
   * and setInitPaths, cleared by initPaths.
   */
  private boolean initPaths = true; // initialize the paths ?

  /**
   * *********** START INITIALIZE SETUP *************
   */

  //dimensions of the board
  private static int boardWidth = 16; //in tiles 1~16
  /**
   * Counts the band rows too: row 0 is the top band, rows 1 to 16 the board image, row 17 the
   * bottom band.
   */
  private static int boardHeight = 18; //in tiles 1~18
  /**
   * Only the center and countdown placement read topOffset inside this class; both offsets are
   * otherwise just handed out by the getters.
   */
  private static int topOffset = 1; // grid offset + text options
  private static int bottomOffset = 1; // grid offset + score and time

  /**
   * Indexed as [line][column] over all 18 rows and 16 columns; each cell string marks a wall by
   * containing U, D, L or R, and may hold several.
   */
  private String[][] board; // the game board

  /**
   * ************* END INITIALIZE SETUP ***************
   */

  Typeface myFont = Typeface.createFromAsset(getContext().getAssets(), "ausprobe.ttf");
  /**
   * Shared scratch rectangle; every bitmap draw sets it first, so no draw may rely on its previous
   * value.
   */
  RectF posRect = new RectF(); //needed for bitmap
  private Paint textBlack = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Paint background = new Paint();
  private Paint thick = new Paint();
  private Paint hilite = new Paint();
  private Paint light = new Paint();

  private Paint red = new Paint();
  private Paint green = new Paint();
  private Paint blue = new Paint();
  private Paint yellow = new Paint();
  private Paint silver = new Paint();

  /**
   * Colors the yellow robot's trail, because the yellow paint is used for walls.
   */
  private Paint robotYellow = new Paint();

  //constants for colors
  private static final int RED = 0;
  private static final int BLUE = 1;
  private static final int GREEN = 2;
  private static final int YELLOW = 3;
  private static final int SILVER = 4;

  /**
   * Decoded once when the view is built; clear recycles these and reloadBitmaps replaces them with
   * fresh decodes.
   */
  private Bitmap boardPNG = BitmapFactory.decodeResource(getResources(), R.drawable.board);
  private Bitmap redTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_red);
  private Bitmap blueTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_blue);
  private Bitmap yellowTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_yellow);
  private Bitmap greenTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_green);
  private Bitmap silverTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_silver);
  private Bitmap topBand = BitmapFactory.decodeResource(getResources(), R.drawable.yellow_band_top);
  private Bitmap bottomBand = BitmapFactory
      .decodeResource(getResources(), R.drawable.yellow_band_bottom);
  private Bitmap hourglass = BitmapFactory.decodeResource(getResources(), R.drawable.hourglass);
  private Bitmap center = BitmapFactory.decodeResource(getResources(), R.drawable.center);
  private Bitmap emptyCenter = BitmapFactory.decodeResource(getResources(), R.drawable.center_empty);

  private Bitmap redRobot = BitmapFactory.decodeResource(getResources(), R.drawable.robot_red);
  private Bitmap greenRobot = BitmapFactory.decodeResource(getResources(), R.drawable.robot_green);
  private Bitmap blueRobot = BitmapFactory.decodeResource(getResources(), R.drawable.robot_blue);
  private Bitmap yellowRobot = BitmapFactory.decodeResource(getResources(), R.drawable.robot_yellow);
  private Bitmap silverRobot = BitmapFactory
      .decodeResource(getResources(), R.drawable.robot_silver);

  private Bitmap redTarget = BitmapFactory.decodeResource(getResources(), R.drawable.target_red);
  private Bitmap blueTarget = BitmapFactory.decodeResource(getResources(), R.drawable.target_blue);
  private Bitmap greenTarget = BitmapFactory.decodeResource(getResources(), R.drawable.target_green);
  private Bitmap yellowTarget = BitmapFactory
      .decodeResource(getResources(), R.drawable.target_yellow);

  private Path redPath = new Path(); //robot path

  /**
   * The context must be a Game, otherwise the cast throws ClassCastException.
   */
  public BoardView(Context context) { //override constructor
    super(context);
    game = (Game) context; //set game to context 
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // The view is split into 16 columns and 18 rows; for example a 480 by 720 view gives tiles 30
    // wide and 40 high.
    width = w / 16f; //width of one tile
    height = h / 18f; //height of one tile

    //needed for the wall stroke width
    if (width >= 32f) {
      largeScreen = true;
    } else {
      largeScreen = false;
    }

    //needed for path
    getLocationOnScreen(displayLocation);
    // The game receives rounded tile sizes, while getFieldWidth and getFieldHeight truncate; a
    // tile 30.6 wide reaches the game as 31 but is read back here as 30.
    game.setCanvasTopOffset(Math.round(displayLocation[1]));
    game.setFieldWidth(Math.round(width));
    game.setFieldHeight(Math.round(height));

    super.onSizeChanged(w, h, oldw, oldh);
    // Paths hold pixel positions, so they are cleared and their start points recomputed with the
    // new tile size on the next draw.
    for (int i = 0; i < 5; i++) {
      game.choosePath(i).reset();
    }
    initPaths = true; // reinit after changes (dimensions)
  }

  @Override
  protected void onDraw(Canvas canvas) {
    //draw the background
    initPaint(); //must be in onDraw
    // Paths are only seeded while the trail preference is on; if it is off the flag stays set and
    // seeding waits for a later draw with trails enabled.
    if (initPaths && Prefs.getPath(getContext())) {
      initPaths();
    }

    board = game.getBoard(); //set game board to our board

    // draw PNG image
    posRect.set(0 * width, 1 * height, 16 * width, 17 * height);
    //bitmaps may have been recycled - reload them and draw again
    try {
      canvas.drawBitmap(boardPNG, null, posRect, null);
    } catch (RuntimeException e) {
      reloadBitmaps();
      canvas.drawBitmap(boardPNG, null, posRect, null);
    }

    // draw band 
    posRect.set(0 * width, 0 * height, boardWidth * width, 1 * height);
    canvas.drawBitmap(topBand, null, posRect, null); //null: do not clip PNG
    posRect.set(0 * width, (boardHeight - 1) * height, boardWidth * width, boardHeight * height);
    canvas.drawBitmap(bottomBand, null, posRect, null); //null: do not clip PNG

    // Draw center bitmap on top of default position
    posRect.set(7 * width, (topOffset + 7) * height, 9 * width, (topOffset + 9) * height); 
    canvas.drawBitmap(center, null, posRect, null);

    // set text option
    textBlack.setTypeface(myFont);
    textBlack.setTextSize(height * .9f);
    // Drawn at column 8 with the center alignment set by initPaint, so the label is centered
    // across the top band.
    canvas
        .drawText(getContext().getString(R.string.reset_button_label), 8f * width, (float) (0.8 * height),
            textBlack); //reset label

    // draw the start tiles of the robots
    posRect.set((game.chooseRobot(RED).getStartColumn()) * width,
        (game.chooseRobot(RED).getStartLine()) * height,
        ((game.chooseRobot(RED).getStartColumn()) + 1) * width,
        ((game.chooseRobot(RED).getStartLine()) + 1) * height);
    canvas.drawBitmap(redTile, null, posRect, null);

    posRect.set((game.chooseRobot(BLUE).getStartColumn()) * width,
        (game.chooseRobot(BLUE).getStartLine()) * height,
        ((game.chooseRobot(BLUE).getStartColumn()) + 1) * width,
        ((game.chooseRobot(BLUE).getStartLine()) + 1) * height);
    canvas.drawBitmap(blueTile, null, posRect, null);

    posRect.set((game.chooseRobot(GREEN).getStartColumn()) * width,
        (game.chooseRobot(GREEN).getStartLine()) * height,
        ((game.chooseRobot(GREEN).getStartColumn()) + 1) * width,
        ((game.chooseRobot(GREEN).getStartLine()) + 1) * height);
    canvas.drawBitmap(greenTile, null, posRect, null);

    posRect.set((game.chooseRobot(YELLOW).getStartColumn()) * width,
        (game.chooseRobot(YELLOW).getStartLine()) * height,
        ((game.chooseRobot(YELLOW).getStartColumn()) + 1) * width,
        ((game.chooseRobot(YELLOW).getStartLine()) + 1) * height);
    canvas.drawBitmap(yellowTile, null, posRect, null);

    posRect.set((game.chooseRobot(SILVER).getStartColumn()) * width,
        (game.chooseRobot(SILVER).getStartLine()) * height,
        ((game.chooseRobot(SILVER).getStartColumn()) + 1) * width,
        ((game.chooseRobot(SILVER).getStartLine()) + 1) * height);
    canvas.drawBitmap(silverTile, null, posRect, null);

    // draw the walls

    if (!largeScreen) {
      yellow.setStrokeWidth(3f);
    } else {
      yellow.setStrokeWidth(5f);
    }

    // create the walls from the board walls data structure
    for (int line = 0; line < boardHeight; line++) {
      for (int column = 0; column < boardWidth; column++) {
        if (board[line][column].contains("U")) { //TOP
          canvas.drawLine(column * width, line * height, (column + 1) * width, line * height, yellow);
        }
        if (board[line][column].contains("D")) { //BOTTOM
          canvas.drawLine(column * width, (line + 1) * height, (column + 1) * width,
              (line + 1) * height, yellow);
        }
        if (board[line][column].contains("L")) { //LEFT
          canvas.drawLine(column * width, line * height, column * width, (line + 1) * height, yellow);
        }
        if (board[line][column].contains("R")) { //RIGHT
          canvas
              .drawLine((column + 1) * width, line * height, (column + 1) * width, (line + 1) * height,
                  yellow);
        }
      }
    }

    // determine target and draw
    red.setStyle(Paint.Style.FILL);
    green.setStyle(Paint.Style.FILL);
    blue.setStyle(Paint.Style.FILL);
    yellow.setStyle(Paint.Style.FILL);
    silver.setStyle(Paint.Style.FILL);

    //set target color
    if (!game.getTargetReached()) {
      int color = game.getTarget().getColor();
      int line = game.getTarget().getLine();
      int column = game.getTarget().getColumn();

      posRect.set(column * width, line * height, (column + 1) * width, (line + 1) * height);
      // Only red, blue, green and yellow have target bitmaps; any other color code draws nothing
      // and only logs.
      switch (color) {
        case RED:
          canvas.drawBitmap(redTarget, null, posRect, null);
          break;
        case BLUE:
          canvas.drawBitmap(blueTarget, null, posRect, null);
          break;
        case GREEN:
          canvas.drawBitmap(greenTarget, null, posRect, null);
          break;
        case YELLOW:
          canvas.drawBitmap(yellowTarget, null, posRect, null);
          break;
        default:
          Log.d(TAG, "Target color error!!!!");
          break;
      }
    }

    // draw the robots
    posRect.set((game.chooseRobot(RED).getCurrentColumn()) * width,
        (game.chooseRobot(RED).getCurrentLine()) * height,
        ((game.chooseRobot(RED).getCurrentColumn()) + 1) * width,
        ((game.chooseRobot(RED).getCurrentLine()) + 1) * height);
    canvas.drawBitmap(redRobot, null, posRect, null);

    posRect.set((game.chooseRobot(GREEN).getCurrentColumn()) * width,
        (game.chooseRobot(GREEN).getCurrentLine()) * height,
        ((game.chooseRobot(GREEN).getCurrentColumn()) + 1) * width,
        ((game.chooseRobot(GREEN).getCurrentLine()) + 1) * height);
    canvas.drawBitmap(greenRobot, null, posRect, null);

    posRect.set((game.chooseRobot(BLUE).getCurrentColumn()) * width,
        (game.chooseRobot(BLUE).getCurrentLine()) * height,
        ((game.chooseRobot(BLUE).getCurrentColumn()) + 1) * width,
        ((game.chooseRobot(BLUE).getCurrentLine()) + 1) * height);
    canvas.drawBitmap(blueRobot, null, posRect, null);

    posRect.set((game.chooseRobot(YELLOW).getCurrentColumn()) * width,
        (game.chooseRobot(YELLOW).getCurrentLine()) * height,
        ((game.chooseRobot(YELLOW).getCurrentColumn()) + 1) * width,
        ((game.chooseRobot(YELLOW).getCurrentLine()) + 1) * height);
    canvas.drawBitmap(yellowRobot, null, posRect, null);

    posRect.set((game.chooseRobot(SILVER).getCurrentColumn()) * width,
        (game.chooseRobot(SILVER).getCurrentLine()) * height,
        ((game.chooseRobot(SILVER).getCurrentColumn()) + 1) * width,
        ((game.chooseRobot(SILVER).getCurrentLine()) + 1) * height);
    canvas.drawBitmap(silverRobot, null, posRect, null);

    // draw the paths/ Trails
    if (Prefs.getPath(getContext())) {
      red.setStyle(Paint.Style.STROKE);
      blue.setStyle(Paint.Style.STROKE);
      green.setStyle(Paint.Style.STROKE);
      yellow.setStyle(Paint.Style.STROKE);
      silver.setStyle(Paint.Style.STROKE);

      canvas.drawPath(game.choosePath(RED), red);
      canvas.drawPath(game.choosePath(BLUE), blue);
      canvas.drawPath(game.choosePath(GREEN), green);
      canvas.drawPath(game.choosePath(YELLOW), robotYellow);
      canvas.drawPath(game.choosePath(SILVER), silver);
    }

    // draw the number of moves so far
    textBlack.setTextAlign(Paint.Align.LEFT);
    StringBuilder movesStringB = new StringBuilder(getContext().getString(R.string.moves_label));
    movesStringB.append("  ");
    movesStringB.append(game.getMoves());
    String movesString = movesStringB.toString();
    textBlack.setTextSize(height * .9f);
    canvas.drawText(movesString, (float) (0.2 * width), (float) (17.75 * height), textBlack);

    // draw clock
    if (Prefs.getTimer(getContext())) {
      StringBuilder timeStringB = new StringBuilder(getContext().getString(R.string.time_label));
      timeStringB.append(" ");
      timeStringB.append(game.getTime());
      String timeString = timeStringB.toString();
      // Still uses the left alignment set for the moves text, starting at column 8.8.
      canvas.drawText(timeString, (float) (8.8 * width), (float) (17.75 * height), textBlack);
    }

    // if multiplayer enabled show the countdown
    if (game.getMultiplayer()) {
      if (game.getCountdown() < 999) {
        textBlack.setTextAlign(Paint.Align.CENTER);
        if (game.getCountdown() > 0) {
          posRect.set(7 * width, (topOffset + 7) * height, 9 * width, (topOffset + 9) * height);
          canvas.drawBitmap(emptyCenter, null, posRect, null); // draw background
          // For example a countdown of 57 is shown as 5.
          String countdownSeconds = String.valueOf(game.getCountdown() / 10);
          textBlack.setTextSize(height * .9f);
          canvas.drawText(countdownSeconds, 8f * width, (float) (9.3 * height), textBlack);
        } else {
          posRect.set(7 * width, (topOffset + 7) * height, 9 * width, (topOffset + 9) * height);
          canvas.drawBitmap(emptyCenter, null, posRect, null); // draw text bg
          textBlack.setTextSize(height * .6f);
          canvas.drawText("TIME", 8f * width, 9f * height, textBlack);
          canvas.drawText("UP", 8f * width, (float) (9.6 * height), textBlack);
        }
      } else {
        posRect.set(7 * width, (topOffset + 7) * height, 9 * width, (topOffset + 9) * height);
        canvas.drawBitmap(hourglass, null, posRect, null);
      }
    }
  }

  //method that cleans the instance of our class!!!
  public void clear() {
    boardPNG.recycle();
    redTile.recycle();
    blueTile.recycle();
    yellowTile.recycle();
    greenTile.recycle();
    silverTile.recycle();

    topBand.recycle();
    bottomBand.recycle();
    hourglass.recycle();
    center.recycle();
    emptyCenter.recycle();

    redRobot.recycle();
    greenRobot.recycle();
    blueRobot.recycle();
    yellowRobot.recycle();
    silverRobot.recycle();

    redTarget.recycle();
    blueTarget.recycle();
    greenTarget.recycle();
    yellowTarget.recycle();

    //release the references
    redTile = null;
    blueTile = null;
    yellowTile = null;
    greenTile = null;
    silverTile = null;
    topBand = null;
    bottomBand = null;
    hourglass = null;
    center = null;
    emptyCenter = null;

    redRobot = null;
    greenRobot = null;
    blueRobot = null;
    yellowRobot = null;
    silverRobot = null;

    redTarget = null;
    blueTarget = null;
    greenTarget = null;
    yellowTarget = null;
  }

  //method that loads in the bitmaps for our class!!!
  public void reloadBitmaps() {
    boardPNG = BitmapFactory.decodeResource(getResources(), R.drawable.board);
    redTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_red);
    blueTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_blue);
    yellowTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_yellow);
    greenTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_green);
    silverTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_silver);
    topBand = BitmapFactory.decodeResource(getResources(), R.drawable.yellow_band_top);
    bottomBand = BitmapFactory.decodeResource(getResources(), R.drawable.yellow_band_bottom);
    hourglass = BitmapFactory.decodeResource(getResources(), R.drawable.hourglass);
    center = BitmapFactory.decodeResource(getResources(), R.drawable.center);
    emptyCenter = BitmapFactory.decodeResource(getResources(), R.drawable.center_empty);

    redRobot = BitmapFactory.decodeResource(getResources(), R.drawable.robot_red);
    greenRobot = BitmapFactory.decodeResource(getResources(), R.drawable.robot_green);
    blueRobot = BitmapFactory.decodeResource(getResources(), R.drawable.robot_blue);
    yellowRobot = BitmapFactory.decodeResource(getResources(), R.drawable.robot_yellow);
    silverRobot = BitmapFactory.decodeResource(getResources(), R.drawable.robot_silver);

    redTarget = BitmapFactory.decodeResource(getResources(), R.drawable.target_red);
    blueTarget = BitmapFactory.decodeResource(getResources(), R.drawable.target_blue);
    greenTarget = BitmapFactory.decodeResource(getResources(), R.drawable.target_green);
    yellowTarget = BitmapFactory.decodeResource(getResources(), R.drawable.target_yellow);
  }

  //method that forces init the paths during onDraw
  public void setInitPaths(boolean initPaths) {
    this.initPaths = initPaths;
  }

  //getters for topOffset and bottomOffset
  public int getTopOffset() {
    return topOffset;
  }

  public int getBottomOffset() {
    return bottomOffset;
  }

  //getters for field dimensions
  public int getBoardWidth() {
    return boardWidth;
  }

  public int getBoardHeight() {
    return boardHeight;
  }

  /**
   * Truncates the float tile size, unlike the rounded value passed to the game in onSizeChanged.
   */
  public int getFieldWidth() {
    return (int) width;
  }

  public int getFieldHeight() {
    return (int) height;
  }

  /**
   * Text is squeezed by width / height; tiles 30 by 40 give a horizontal scale of 0.75.
   */
  private void initPaint() {
    textBlack.setColor(this.getResources().getColor(R.color.text_black));
    textBlack.setStyle(Paint.Style.FILL);
    textBlack.setTextSize(height * .75f);
    textBlack.setTextScaleX(width / height);
    textBlack.setTextAlign(Paint.Align.CENTER);
    textBlack.setAntiAlias(true);

    background.setColor(this.getResources().getColor(R.color.puzzle_background));

    thick.setColor(this.getResources().getColor(R.color.puzzle_dark));
    thick.setStrokeWidth(4f);
    thick.setStyle(Paint.Style.FILL);
    thick.setAntiAlias(true);

    hilite.setColor(this.getResources().getColor(R.color.puzzle_hilite));

    light.setColor(this.getResources().getColor(R.color.puzzle_light));

    red.setColor(this.getResources().getColor(R.color.robot_red));
    red.setStyle(Paint.Style.STROKE);
    red.setStrokeWidth(2f);
    red.setAntiAlias(true);

    green.setColor(this.getResources().getColor(R.color.robot_green));
    green.setStyle(Paint.Style.STROKE);
    green.setStrokeWidth(2f);
    green.setAntiAlias(true);

    blue.setColor(this.getResources().getColor(R.color.robot_blue));
    blue.setStyle(Paint.Style.STROKE);
    blue.setStrokeWidth(2f);
    blue.setAntiAlias(true);

    robotYellow.setColor(this.getResources().getColor(R.color.robot_yellow));
    robotYellow.setStyle(Paint.Style.STROKE);
    robotYellow.setStrokeWidth(2f);
    robotYellow.setAntiAlias(true);

    yellow.setColor(this.getResources().getColor(R.color.yellow));
    yellow.setStyle(Paint.Style.STROKE);
    yellow.setStrokeWidth(2f);
    yellow.setAntiAlias(true);

    silver.setColor(this.getResources().getColor(R.color.robot_silver));
    silver.setStyle(Paint.Style.STROKE);
    silver.setStrokeWidth(2f);
    silver.setAntiAlias(true);

  }


  /**
   * Each trail starts at the center of its robot's start tile; a start column of 3 with tiles 30
   * wide gives x = 3 * 30 + 15 = 105.
   */
  private void initPaths() {//called from onDraw to know the width and height of a tile
    game.choosePath(RED).moveTo((game.chooseRobot(RED).getStartColumn()) * width + width / 2,
        (game.chooseRobot(RED).getStartLine()) * height + height / 2);
    game.choosePath(BLUE).moveTo((game.chooseRobot(BLUE).getStartColumn()) * width + width / 2,
        (game.chooseRobot(BLUE).getStartLine()) * height + height / 2);
    game.choosePath(GREEN).moveTo((game.chooseRobot(GREEN).getStartColumn()) * width + width / 2,
        (game.chooseRobot(GREEN).getStartLine()) * height + height / 2);
    game.choosePath(YELLOW).moveTo((game.chooseRobot(YELLOW).getStartColumn()) * width + width / 2,
        (game.chooseRobot(YELLOW).getStartLine()) * height + height / 2);
    game.choosePath(SILVER).moveTo((game.chooseRobot(SILVER).getStartColumn()) * width + width / 2,
        (game.chooseRobot(SILVER).getStartLine()) * height + height / 2);
    // Cleared so later draws add no new starting contours until a resize or setInitPaths sets it
    // again.
    initPaths = false;
  }

}
