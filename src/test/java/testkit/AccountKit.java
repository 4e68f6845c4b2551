package testkit;

import java.security.Permission;

/** Helpers for the account jobs. */
public class AccountKit {
	/** Waits for a message box showing text, taps its 返回 and waits until it is gone. */
	public static void closeBox(Game game, String text) {
		game.waitForText(text);
		game.tapButton("返回");
		game.waitFor("the box closed", 30000, () -> !game.shows(text));
	}

	/**
	 * Sees the game ask to exit (WG.notifyDestroyed = System.exit) without the test JVM ending:
	 * while open, a SecurityManager refuses and counts every System.exit. The game loop catches
	 * the SecurityException its thread then gets.
	 */
	public static class ExitWatch extends SecurityManager implements AutoCloseable {
		private volatile int exits;

		public ExitWatch() {
			System.setSecurityManager(this);
		}

		/** Does act and waits until the game has asked to exit. */
		public void expectExit(Game game, Runnable act) {
			int before = exits;
			act.run();
			game.waitFor("the game to ask to exit", 10000, () -> exits > before);
		}

		@Override
		public void checkExit(int status) {
			exits++;
			throw new SecurityException("exit " + status + " refused by the test");
		}

		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkPermission(Permission perm, Object context) {
		}

		@Override
		public void close() {
			System.setSecurityManager(null);
		}
	}
}
