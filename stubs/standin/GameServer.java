package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN: a plain stand-in for the game's login and game servers, which can't be had here. It is
 * not a rebuilt game server: it keeps a small in-memory World and answers each request the client
 * sends with the reply the client's code reads, from that world.
 *
 * It listens on port 10008 of the address the game's host names resolve to (stubs/hosts points
 * them at 127.0.0.1). Each HTTP POST carries at most one frame (int id, short type, int length,
 * body) or nothing (a poll); the answer carries the session id in SXSeccionId, an exact
 * Content-Length, and the frames for that session: the replies, then what was pushed to it.
 */
public class GameServer {
	public static final int PORT = 10008;

	/** Handles one request frame of a session, adding the reply frames to out. */
	public interface Handler {
		void handle(Session s, DataInputStream in, Reply out) throws IOException;
	}

	/** Writes the body of one frame. */
	public interface Body {
		void write(DataOutputStream out) throws IOException;
	}

	/** The frames of one answer. */
	public static class Reply {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

		public Reply add(int type, Body body) throws IOException {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			if (body != null) {
				body.write(new DataOutputStream(b));
			}
			DataOutputStream d = new DataOutputStream(bytes);
			d.writeInt(0);
			d.writeShort(type);
			d.writeInt(b.size());
			b.writeTo(d);
			return this;
		}

		/** A MsgFail: the client shows text, or its own text of code when text is empty. */
		public Reply fail(int code, String text) throws IOException {
			return add(3, d -> {
				d.writeShort(code);
				d.writeUTF(text);
			});
		}

		public Reply ok() throws IOException {
			return add(2, null);
		}
	}

	/** A client's session: the account it logged in with and, on the game server, its role. */
	public static class Session {
		public final int id;
		public World.Account account;
		public Player player;
		/** Frames pushed to this session, sent with its next answer. */
		final Reply pushes = new Reply();

		Session(int id) {
			this.id = id;
		}

		public synchronized void push(int type, Body body) throws IOException {
			pushes.add(type, body);
		}

		synchronized byte[] takePushes() {
			byte[] b = pushes.bytes.toByteArray();
			pushes.bytes.reset();
			return b;
		}
	}

	public final World world;
	private final Map<Integer, Handler> handlers = new HashMap<Integer, Handler>();
	private final Map<Integer, Session> sessions = new HashMap<Integer, Session>();
	private final Map<String, HttpHandler> pages = new HashMap<String, HttpHandler>();
	/** What the client reads right after MsgGameInfo, in order. */
	private final List<Handler> entry = new ArrayList<Handler>();
	private int nextSession = 1000;
	private HttpServer http;

	public GameServer(World world) {
		this.world = world;
		AccountJobs.register(this);
		TaskJobs.register(this);
		LegionJobs.register(this);
		ChargeJobs.register(this);
		CityJobs.register(this);
		SocialJobs.register(this);
		GeneralJobs.register(this);
		WarJobs.register(this);
	}

	public void on(int type, Handler h) {
		handlers.put(type, h);
	}

	/** Serves a page of its own at path, beside the game's frames (e.g. the card-charge URL). */
	public void page(String path, HttpHandler h) {
		pages.put(path, h);
	}

	/**
	 * Adds to what a role gets on entering the game, after MsgGameInfo. In that answer only the
	 * types ProcessGame takes at once (11, 58, 59, 60, 61, 74) reach it; others are lost.
	 */
	public void onEnter(Handler h) {
		entry.add(h);
	}

	/** MsgGameInfo of the session's role, then the rest of what entering the game brings. */
	void enterGame(Session s, Reply out) throws IOException {
		out.add(8, s.player::writeGameInfo);
		for (Handler h : entry) {
			h.handle(s, null, out);
		}
		AccountJobs.definitions(out);
	}

	/** Starts the server, with a new world, where the game's server host names point. */
	public static GameServer start() throws IOException {
		return start(new World());
	}

	/** Starts the server on the world given (one the start has read back, say). */
	public static GameServer start(World world) throws IOException {
		GameServer s = new GameServer(world);
		InetAddress addr = InetAddress.getByName("game.example");
		s.http = HttpServer.create(new InetSocketAddress(addr, PORT), 16);
		s.http.createContext("/", s::exchange);
		s.pages.forEach(s.http::createContext);
		s.http.start();
		return s;
	}

	public void stop() {
		http.stop(0);
	}

	/** The sessions whose role is this player: where a push to the player goes. */
	public synchronized List<Session> sessionsOf(Player p) {
		List<Session> list = new ArrayList<Session>();
		for (Session s : sessions.values()) {
			if (s.player == p) {
				list.add(s);
			}
		}
		return list;
	}

	/** The session with this id (as SXSeccionId gives it), or null. */
	public synchronized Session session(int id) {
		return sessions.get(id);
	}

	/** Sends a frame to every session of the player. */
	public void push(Player p, int type, Body body) throws IOException {
		for (Session s : sessionsOf(p)) {
			s.push(type, body);
		}
	}

	private void exchange(HttpExchange ex) throws IOException {
		try {
			byte[] body = readAll(ex.getRequestBody());
			Session s;
			Reply out = new Reply();
			synchronized (this) {
				s = sessionFor(ex.getRequestHeaders().getFirst("SXSeccionId"));
				if (body.length > 0) {
					DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(body));
					in.readInt();
					int type = in.readShort();
					byte[] frame = new byte[in.readInt()];
					in.readFully(frame);
					Handler h = handlers.get(type);
					if (h != null) {
						h.handle(s, new DataInputStream(new java.io.ByteArrayInputStream(frame)), out);
					} else {
						System.out.println("stand-in: no handler for type " + type);
					}
				}
			}
			out.bytes.write(s.takePushes());
			byte[] answer = out.bytes.toByteArray();
			ex.getResponseHeaders().set("SXSeccionId", String.valueOf(s.id));
			ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
			ex.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
			OutputStream os = ex.getResponseBody();
			os.write(answer);
			os.close();
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
			ex.close();
		}
	}

	private Session sessionFor(String header) {
		Session s = null;
		if (header != null && !header.isEmpty()) {
			s = sessions.get(Integer.valueOf(header.trim()));
		}
		if (s == null) {
			s = new Session(nextSession++);
			sessions.put(s.id, s);
		}
		return s;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			b.write(buf, 0, n);
		}
		return b.toByteArray();
	}
}
