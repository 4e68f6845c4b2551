package testkit;

import java.security.Permission;

import standin.World;

/** Helpers for the account jobs. */
public class AccountKit {
	/** A new account of the stand-in's world, password "secret", with a role. */
	public static World.Account accountWithRole(Game game) {
		World.Account a = game.server.world.newAccount("张三", "secret", "china", true, (short) 0);
		game.server.world.newPlayer(a, "张三", "张三城", true, 0);
		return a;
	}

	/** Waits for a message box showing text and taps its 返回. */
	public static void closeBox(Game game, String text) {
		game.waitForText(text);
		game.tapButton("返回");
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
