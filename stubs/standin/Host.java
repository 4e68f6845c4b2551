package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * HOST: the program's start here. It starts the stand-in game server, then launches the app under
 * Robolectric (its Android host) and takes a person's commands from standard input, one a line:
 * tap X Y, drag X1 Y1 X2 Y2, key CODE, text WORDS, wait MS, shot FILE.png, quit.
 *
 * Both outlast the run in the folder SAVED, as a phone keeps an app's storage and a game server its
 * world: the app's files folder is SAVED/files, and the stand-in's world is read from SAVED/world
 * at the start (when there is none, the world begins with one account that has a role, whose id
 * and password are printed) and written there whenever the program ends. Deleting SAVED starts
 * anew. The environment variable STANDIN_MIN_VERSION, if set, is the oldest client version the
 * stand-in takes in this run.
 */
public class Host {
	static final File SAVED = new File("saved").getAbsoluteFile();
	static final File WORLD = new File(SAVED, "world");

	public static void main(String[] args) {
		JUnitCore.runClasses(Play.class).getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(0);
	}

	/** The world the last run left, or null. */
	static World readWorld() throws IOException, ClassNotFoundException {
		if (!WORLD.exists()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(WORLD))) {
			return (World) in.readObject();
		} catch (java.io.InvalidClassException e) {
			throw new IOException(WORLD + " was written by another version of the stand-in; delete "
					+ SAVED + " to start anew", e);
		}
	}

	/** Writes the world between two requests of the server (it handles one at a time, locked on itself). */
	static void saveWorld(GameServer server) {
		File part = new File(SAVED, "world.part");
		try {
			synchronized (server) {
				try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(part))) {
					out.writeObject(server.world);
				}
			}
			Files.move(part.toPath(), WORLD.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Makes the app's files folder, which Robolectric makes anew in a temporary folder each run, a
	 * link to SAVED/files. Robolectric's clean-up deletes the link, not what it points at.
	 */
	static void keepFiles() throws IOException {
		File kept = new File(SAVED, "files");
		kept.mkdirs();
		Path files = RuntimeEnvironment.getApplication().getFilesDir().toPath();
		Files.delete(files);
		Files.createSymbolicLink(files, kept.toPath());
	}

	/** Runs inside Robolectric's sandbox, printing the pages the phone opens and the SMS it sends. */
	@RunWith(AppRunner.class)
	@Config(shadows = { PhoneLog.Pages.class, PhoneLog.Sms.class })
	public static class Play {
		@Test
		public void play() throws Exception {
			World saved = readWorld();
			GameServer server = GameServer.start(saved == null ? new World() : saved);
			if (saved == null) {
				World.Account demo = server.world.newAccount("演示", "123456", "china", true, (short) 0);
				server.world.newPlayer(demo, "演示", "演示城", true, 0);
				System.out.println("stand-in account: id " + demo.userid + ", password 123456");
			} else {
				System.out.println("stand-in world and app files read back from " + SAVED);
			}
			// The setting holds for this run only, not for the saved world.
			String minVersion = System.getenv("STANDIN_MIN_VERSION");
			server.world.minVersion = minVersion == null ? World.CLIENT_VERSION : Integer.parseInt(minVersion);
			SAVED.mkdirs();
			Runtime.getRuntime().addShutdownHook(new Thread(() -> saveWorld(server)));
			keepFiles();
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
