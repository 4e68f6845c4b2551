package standin;

/**
 * TEST HOOK: billing that pays every charge. Only a test puts it in the stand-in's world, to reach
 * the client's paid branch; the stand-in itself never pays.
 */
public class Paying extends ChargeJobs.Billing {
	@Override
	boolean paid(Player p, int yuan) {
		return true;
	}

	public static void install(GameServer server) {
		server.world.billing = new Paying();
	}
}
