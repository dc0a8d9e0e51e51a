/*
 * Holds one robot's colour, the cell it started on and the cell it is on now, each cell kept as a
 * two-element array of line then column.
 */
package shifty.ricochet.robots;

public class Robot {

	private int[] startPos=new int[2];
	private int[] currentPos=new int[2];
	private int color;
	public Robot(int startLine, int startColumn, int currentLine, int currentColumn, int color) {
		this.startPos[0]=startLine;
		this.startPos[1]=startColumn;
		this.currentPos[0]=currentLine;
		this.currentPos[1]=currentColumn;
		this.color=color;
	}
	/**
	 * Returns the stored array itself, not a copy, so writing into it changes the robot's start
	 * cell.
	 */
	public int[] getStartPosition() {
		return startPos;
	}
	public void setStartPosition(int startLine, int startColumn) {
		this.startPos[0]=startLine;
		this.startPos[1]=startColumn;
	}
	/**
	 * Also returns the live array: index 0 is the line, index 1 the column.
	 */
	public int[] getCurrentPosition() {
		return this.currentPos;
	}

	public void setCurrentPosition(int curLine, int curColumn) {
		this.currentPos[0]=curLine;
		this.currentPos[1]=curColumn;
	}
	public int getStartLine() {
		return this.startPos[0];
	}
	public int getStartColumn() {
		return this.startPos[1];
	}
	public int getCurrentLine() {
		return this.currentPos[0];
	}
	public int getCurrentColumn() {
		return this.currentPos[1];
	}
	public int getColor() {
		return this.color;
	}
}
