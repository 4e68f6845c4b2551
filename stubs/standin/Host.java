package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;

/**
 * HOST: the program's start here. It starts the stand-in game server, with one account that has a
 * role (its id and password are printed; the environment variable STANDIN_MIN_VERSION, if set, is
 * the oldest client version it takes), then launches the app under Robolectric (its Android host)
 * and takes a person's commands from standard input, one a line: tap X Y, drag X1 Y1 X2 Y2,
 * key CODE, text WORDS, wait MS, shot FILE.png, quit.
 */
public class Host {
	public static void main(String[] args) {
		JUnitCore.runClasses(Play.class);
		System.exit(0);
	}

	/** Runs inside Robolectric's sandbox. */
	@RunWith(AppRunner.class)
	public static class Play {
		@Test
		public void play() throws Exception {
			GameServer server = GameServer.start();
			String minVersion = System.getenv("STANDIN_MIN_VERSION");
			if (minVersion != null) {
				server.world.minVersion = Integer.parseInt(minVersion);
			}
			World.Account demo = server.world.newAccount("演示", "123456", "china", true, (short) 0);
			server.world.newPlayer(demo, "演示", "演示城", true, 0);
			System.out.println("stand-in account: id " + demo.userid + ", password 123456");
			Device device = Device.launch();
			device.waitMs(500);
			System.out.println("ready");
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
			for (String line; (line = in.readLine()) != null;) {
				String[] w = line.trim().split("\\s+");
				try {
					switch (w[0]) {
					case "tap":
						device.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
						break;
					case "drag":
						device.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]),
								Integer.parseInt(w[3]), Integer.parseInt(w[4]));
						break;
					case "key":
						device.key(Integer.parseInt(w[1]));
						break;
					case "text":
						if (!device.text(line.trim().substring(4).trim())) {
							System.out.println("no text-entry dialog is open");
							continue;
						}
						break;
					case "wait":
						device.waitMs(Long.parseLong(w[1]));
						break;
					case "shot":
						device.shot(w[1]);
						break;
					case "quit":
						return;
					case "":
						continue;
					default:
						System.out.println("commands: tap X Y, drag X1 Y1 X2 Y2, key CODE, text WORDS, wait MS, shot FILE.png, quit");
						continue;
					}
					System.out.println("ok " + line.trim());
				} catch (RuntimeException e) {
					System.out.println("bad command: " + line.trim());
				}
			}
		}
	}
}
