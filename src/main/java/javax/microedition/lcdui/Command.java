package javax.microedition.lcdui;

/**
 * A command with a label, a type and a priority.
 */
public class Command {
	public static final int OK = 4;

	private final String label;
	private final int commandType;
	private final int priority;

	public Command(String label, int commandType, int priority) {
		this.label = label;
		this.commandType = commandType;
		this.priority = priority;
	}
}
