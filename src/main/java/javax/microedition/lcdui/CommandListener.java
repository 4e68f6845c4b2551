package javax.microedition.lcdui;

/**
 * Receives the commands of a Displayable.
 */
public interface CommandListener {
	default void commandAction(Command c, Displayable d) {
	}
}
