/*
 * Error code constants, where zero means no error.
 */
package main;

public class Errs {
	public static final int WGErrNone = 0,
			WGErrUserNotFind = 1,
			WGErrNoRoleInGame = 2;
}
