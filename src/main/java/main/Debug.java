package main;

/**
 * Debug output of the game, written to standard output.
 */
public class Debug {
	public static void println(String str) {
		System.out.println(str);
	}

	public static void print(String str) {
		System.out.print(str);
	}
}
