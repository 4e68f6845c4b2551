package standin;

import main.WG;
import process.Process;
import process.ProcessGame;

/**
 * TEST HOOK: billing that pays every charge. Only a test puts it in the stand-in's world, to reach
 * the client's paid branch; the stand-in itself never pays.
 */
public class Paying extends ChargeJobs.Billing {
	/**
	 * Pays once the client has entered its city, as a billing check over a phone network answers
	 * a charge resent at login: a reply that came before would land on the login screen.
	 */
	@Override
	boolean paid(Player p, int yuan) {
		long end = System.currentTimeMillis() + 10000;
		while (!inCity() && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				break;
			}
		}
		return true;
	}

	private static boolean inCity() {
		synchronized (WG.instance.mutexPaint) {
			Process cur = WG.instance.GM.proMan.GetCurPro();
			return cur instanceof ProcessGame && cur.getProcessState() == 1;
		}
	}

	public static void install(GameServer server) {
		server.world.billing = new Paying();
	}
}
