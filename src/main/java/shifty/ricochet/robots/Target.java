package shifty.ricochet.robots;

/**
 * A target field of the board and the colour of the robot that has to reach it.
 */
public class Target {

	private int line;
	private int column;
	private int color;
	public Target(int line, int column, int color) {
		this.line=line;
		this.column=column;
		this.color=color;
	}
	public int getLine() {
		return this.line;
	}
	public int getColumn() {
		return this.column;
	}
	public int getColor() {
		return this.color;
	}
}
