package testkit;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import main.WG;
import process.ProcessHelp;
import standin.Device;
import standin.GameServer;
import standin.Player;
import standin.World;
import ui.CityView;
import ui.MyButton;
import ui.MyCanvas;
import ui.MyInputBox;
import ui.MyItem;
import ui.ServerItem;

import static org.junit.Assert.fail;

/**
 * A player at the running program: the stand-in server, the app launched on the device, and ways
 * to find what is on the screen (the items the game draws) and to act on it.
 */
public class Game {
	public final GameServer server;
	public final Device device;

	public Game(GameServer server, Device device) {
		this.server = server;
		this.device = device;
	}

	/** The program the last start of this JVM (an earlier test method) launched; null before. */
	private static Game last;

	/**
	 * Starts the stand-in server and launches the app, from WebGameActivity's start: the program an
	 * earlier test method of this JVM started is ended first (see quit).
	 */
	public static Game start() throws Exception {
		if (last != null) {
			last.quit();
		}
		last = new Game(GameServer.start(), Device.launch());
		return last;
	}

	/**
	 * Starts the program with an account that has a role in the stand-in's world, logs in through
	 * the login form, picks the server and waits for the city screen.
	 */
	public static Game enterCity() throws Exception {
		return enterCity(p -> {
		});
	}

	/** Taps away the tutorial's tips (float boxes) until none comes for a second. */
	public void dismissTips() {
		long quiet = System.currentTimeMillis() + 1000;
		while (System.currentTimeMillis() < quiet) {
			if ((Boolean) get(field(WG.instance.myCanvas.getClass(), "showfloat"), WG.instance.myCanvas)) {
				device.tap(120, 160);
				quiet = System.currentTimeMillis() + 1000;
			}
			device.waitMs(100);
		}
	}

	/** The role enterCity plays. */
	public Player player;

	/** Types id and password into the login form and taps 登陆. */
	public void logIn(String id, String pwd) {
		waitFor("the login form", 30000, () -> button("登陆") != null);
		type("请输入用户ID", id);
		type("请输入密码", pwd);
		tapButton("登陆");
	}

	/** Taps the first server of the server list. */
	public void tapServer() {
		waitFor("the server list", 30000, () -> !find(ServerItem.class).isEmpty());
		tap(find(ServerItem.class).get(0));
	}

	/** Runs the program until cond holds, failing after ms. */
	public void waitFor(String what, long ms, BooleanSupplier cond) {
		long end = System.currentTimeMillis() + ms;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what + "; on screen: " + texts());
			}
			device.waitMs(50);
		}
	}

	/** Waits until the screen shows text. */
	public void waitForText(String text) {
		waitFor("\"" + text + "\"", 30000, () -> shows(text));
	}

	public boolean shows(String text) {
		return texts().contains(text);
	}

	/** Every text the screen's items hold, one a line. */
	public String texts() {
		StringBuilder b = new StringBuilder();
		for (Object o : items()) {
			for (Field f : fields(o.getClass())) {
				Object v = get(f, o);
				if (v instanceof String && !((String) v).isEmpty()) {
					b.append(v).append('\n');
				} else if (v instanceof String[]) {
					for (String s : (String[]) v) {
						b.append(s).append('\n');
					}
				}
			}
		}
		return b.toString();
	}

	/** The items on the screen that are of type c, the top one last. */
	public <T> List<T> find(Class<T> c) {
		List<T> list = new ArrayList<T>();
		for (Object o : items()) {
			if (c.isInstance(o)) {
				list.add(c.cast(o));
			}
		}
		return list;
	}

	/** Taps the middle of the top button labelled text. */
	public void tapButton(String text) {
		waitFor("button " + text, 30000, () -> button(text) != null);
		tap(button(text));
	}

	public MyButton button(String text) {
		List<MyButton> found = buttons(text);
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	/** The active buttons on the screen labelled text, in drawing order. */
	private List<MyButton> buttons(String text) {
		List<MyButton> found = new ArrayList<MyButton>();
		for (MyButton b : find(MyButton.class)) {
			if (text.equals(b.text) && b.isActive() && onScreen(b)) {
				found.add(b);
			}
		}
		return found;
	}

	public void tap(MyItem item) {
		device.tap(item.getScreenX() + item.getWidth() / 2, item.getScreenY() + item.getHeight() / 2);
	}

	/** Taps the (top) input box whose dialog is titled title, and types text into it. */
	public void type(String title, String text) {
		type(title, boxes(title).size() - 1, text);
	}

	/** The input boxes on the screen whose dialog is titled title, in drawing order. */
	private List<MyInputBox> boxes(String title) {
		List<MyInputBox> boxes = new ArrayList<MyInputBox>();
		for (MyInputBox b : find(MyInputBox.class)) {
			if (title.equals(get(field(MyInputBox.class, "title"), b))) {
				boxes.add(b);
			}
		}
		return boxes;
	}

	private static boolean onScreen(MyItem i) {
		return i.getScreenX() >= 0 && i.getScreenY() >= 0 && i.getScreenX() < 240
				&& i.getScreenY() < 320;
	}

	/**
	 * What the screen shows: the current screen with its items and dialogs, then the global and
	 * the float box, in drawing order.
	 */
	public List<Object> items() {
		Object canvas = WG.instance.myCanvas;
		List<Object> out = new ArrayList<Object>();
		Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
		synchronized (WG.instance.mutexPaint) {
			walk(get(field(canvas.getClass(), "curruntMs"), canvas), out, seen);
			if ((Boolean) get(field(canvas.getClass(), "showGobelMessageBox"), canvas)) {
				walk(get(field(canvas.getClass(), "msgbox"), canvas), out, seen);
			}
			if ((Boolean) get(field(canvas.getClass(), "showfloat"), canvas)) {
				walk(get(field(canvas.getClass(), "floatbox"), canvas), out, seen);
			}
		}
		return out;
	}

	private static void walk(Object o, List<Object> out, Set<Object> seen) {
		if (o == null || !seen.add(o)) {
			return;
		}
		if (o instanceof Vector) {
			for (Object e : ((Vector<?>) o).toArray()) {
				walk(e, out, seen);
			}
			return;
		}
		if (o instanceof Object[]) {
			for (Object e : (Object[]) o) {
				walk(e, out, seen);
			}
			return;
		}
		String pkg = o.getClass().getName();
		// The canvas (a dialog's deal) holds the global and float boxes even when hidden.
		if (!pkg.startsWith("ui.") && !pkg.startsWith("gameObject.") || o instanceof MyCanvas) {
			return;
		}
		out.add(o);
		for (Field f : fields(o.getClass())) {
			String n = f.getName();
			if (n.endsWith("Item") && (n.startsWith("left") || n.startsWith("right")
					|| n.startsWith("up") || n.startsWith("down"))) {
				continue;
			}
			walk(get(f, o), out, seen);
		}
	}

	private static final Map<Class<?>, List<Field>> FIELDS = new java.util.HashMap<>();

	private static synchronized List<Field> fields(Class<?> c) {
		List<Field> list = FIELDS.get(c);
		if (list == null) {
			list = new ArrayList<Field>();
			for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
				for (Field f : k.getDeclaredFields()) {
					if (!Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()) {
						f.setAccessible(true);
						list.add(f);
					}
				}
			}
			FIELDS.put(c, list);
		}
		return list;
	}

	public static Field field(Class<?> c, String name) {
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			try {
				Field f = k.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new IllegalArgumentException(c + " has no field " + name);
	}

	public static Object get(Field f, Object o) {
		try {
			return f.get(o);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Like type, for the index-th input box titled title (in drawing order) where several are. */
	public void type(String title, int index, String text) {
		List<MyInputBox> boxes = boxes(title);
		if (index < 0 || boxes.size() <= index) {
			fail("no input box " + title + " #" + index + "; on screen: " + texts());
		}
		tap(boxes.get(index));
		waitFor("the text-entry dialog", 5000, () -> device.textDialog() != null);
		device.text(text);
	}

	/** Taps the index-th active button labelled text (in drawing order) where several are. */
	public void tapButton(String text, int index) {
		waitFor("button " + text + " #" + index, 30000, () -> buttons(text).size() > index);
		tap(buttons(text).get(index));
	}

	/**
	 * As enterCity, with the role set up by setup before the program logs in. The tutorial's second
	 * tip (go to the tasks) comes when the first is tapped away; after it none comes until the
	 * task dialog is opened.
	 */
	public static Game enterCity(Consumer<Player> setup) throws Exception {
		Game game = start();
		World.Account a = game.newRole();
		setup.accept(game.player);
		game.logIn(a.userid, "secret");
		game.tapServer();
		game.waitForCity();
		game.waitFor("the tutorial's tasks tip gone", 30000, () -> {
			game.dismissTips();
			return (Integer) get(field(ProcessHelp.class, "state"), ProcessHelp.GetInstance()) == 1;
		});
		return game;
	}

	/** The items of type c that root (a dialog, an item) holds, root included, the top one last. */
	public <T> List<T> find(Object root, Class<T> c) {
		List<Object> all = new ArrayList<Object>();
		synchronized (WG.instance.mutexPaint) {
			walk(root, all, Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));
		}
		List<T> list = new ArrayList<T>();
		for (Object o : all) {
			if (c.isInstance(o)) {
				list.add(c.cast(o));
			}
		}
		return list;
	}

	/**
	 * Ends this run of the program so another test method of the class can start one: stops the
	 * stand-in server, the game loop and the network worker, and drops the shared game manager and
	 * canvas, which the next launch then makes anew; the next launch shows the login form again.
	 */
	private void quit() throws IllegalAccessException {
		server.stop();
		field(WG.instance.GM.getClass(), "exit").setBoolean(WG.instance.GM, true);
		field(WG.instance.GM.netEngine.getClass(), "running").setBoolean(WG.instance.GM.netEngine, false);
		WG.instance.GM = null;
		WG.instance.myCanvas = null;
		data.User.instance.setAutologin(false);
	}

	/** Gives the stand-in's world the role 张三 (player, with 赵云); its account's password is "secret". */
	public World.Account newRole() {
		World.Account a = server.world.newAccount("张三", "secret", "china", true, (short) 0);
		player = server.world.newPlayer(a, "张三", "张三城", true, 0);
		return a;
	}

	/** Another role of the stand-in's world (with 诸葛亮), in the first free place of region 0. */
	public Player role(String name) {
		World.Account a = server.world.newAccount(name, "pw", "china", true, (short) 0);
		return server.world.newPlayer(a, name, name + "城", true, 1);
	}

	/** Waits for the city screen. */
	public void waitForCity() {
		waitFor("the city screen", 40000, () -> !find(CityView.class).isEmpty());
	}

	/**
	 * The next game login: the game server ends the session (MsgFail 1), the client logs in again
	 * by itself, and the player picks the server again.
	 */
	public void nextLogin() throws Exception {
		server.push(player, 3, d -> {
			d.writeShort(1);
			d.writeUTF("");
		});
		tapServer();
		waitForCity();
		dismissTips();
	}

	/** Taps button i of the bottom bar (0 quit, 1 部队, 2 任务, 3 交游, 4 军团, 5 主城, 6 征战, 7 地区, ...). */
	public void tapBar(int i) {
		device.tap(24 * i + 12, 310);
	}
}
