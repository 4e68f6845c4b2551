/*
 * Callbacks a ScreenMover uses to test and perform scrolling in each direction.
 */
package ui;

public interface ScreeenMoveListener {

	boolean checkMoveUp();

	boolean checkMoveDown();

	boolean checkMoveLeft();

	boolean checkMoveRight();

	void moveUp();

	void moveDown();

	void moveLeft();

	void moveRight();

	void move(int dx, int dy);

}
