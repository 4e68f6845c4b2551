/*
 * Plain event record: an integer id plus an untyped payload object.
 */
package process;

public class MyEvent
{
	public int eventId;
	public Object info;
}
