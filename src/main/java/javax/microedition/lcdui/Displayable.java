package javax.microedition.lcdui;

/**
 * Something that can be shown: the base of Canvas.
 */
public abstract class Displayable {
}
