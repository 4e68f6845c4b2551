package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * STAND-IN: the charges of the stand-in server (see GameServer): the charge options (71), an SMS
 * charge's limits (83) and its confirmation (84), and the card-charge page the card option names,
 * which reads the card from the request headers and answers in sxresult and sxordid. There is no
 * billing here: every charge is left unpaid (84 refuses, the card page answers a failing
 * sxresult); the Billing the world holds decides, and only a test puts one there that pays.
 */
public class ChargeJobs {
	/** Codes of MsgFail's table a charge is refused with. */
	static final int BAD_CHARGE_ID = 129, NOT_BILLED = 130, BAD_AMOUNT = 131, DAY_LIMIT = 132,
			MONTH_LIMIT = 133;
	/** The card-charge page's path. */
	static final String CARD_PATH = "/charge/card";

	/** An SMS charge option: the number to text, what it costs in yuan and brings in 金币. */
	static class Sms {
		final short id;
		final String name, phone, code;
		final int cost, youxibi, dayLimit = 30, monthLimit = 100;

		Sms(int id, String name, String phone, String code, int cost, int youxibi) {
			this.id = (short) id;
			this.name = name;
			this.phone = phone;
			this.code = code;
			this.cost = cost;
			this.youxibi = youxibi;
		}

		/** The text a role sends: the option's code and the role's id. */
		String text(Player p) {
			return code + " " + p.id;
		}
	}

	/** A card option: maintype 0 asks for card number, password and amount; 1 the password only. */
	static class Card {
		final short id;
		final int maintype;
		final String subtype, name, info;

		Card(int id, int maintype, String subtype, String name, String info) {
			this.id = (short) id;
			this.maintype = maintype;
			this.subtype = subtype;
			this.name = name;
			this.info = info;
		}
	}

	/** Whether money a role charged was paid in. Here nothing is: there is no billing. */
	static class Billing implements Serializable {
		boolean paid(Player p, int yuan) {
			return false;
		}
	}

	/** A role's charges: the SMS charges paid (their time and yuan), those asked, its card orders. */
	public static class State implements Serializable {
		/** Paid SMS charges, which the day and month limits count: {time in ms, yuan}. */
		public final List<long[]> paid = new ArrayList<long[]>();
		/** SMS confirmations asked for (84), refused or not: {chargeid, yuan}. */
		public final List<int[]> confirmations = new ArrayList<int[]>();
		/** Card orders: {order id, card number, password, amount, sxresult}. */
		public final List<String[]> orders = new ArrayList<String[]>();

		/** Yuan paid in the calendar day (field DAY_OF_YEAR) or month (MONTH) of now. */
		int spent(int field) {
			Calendar now = Calendar.getInstance();
			Calendar c = Calendar.getInstance();
			int sum = 0;
			for (long[] one : paid) {
				c.setTimeInMillis(one[0]);
				if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(field) == now.get(field)) {
					sum += one[1];
				}
			}
			return sum;
		}
	}

	static final Sms[] SMS = { new Sms(1, "短信充值10元", "10661234", "WG10", 10, 100) };
	static final Card[] CARDS = { new Card(2, 0, "SZX", "神州行充值卡", "输入充值卡的卡号、密码和面值，每元获得10金币") };

	static void register(GameServer server) {
		World w = server.world;
		server.on(71, (s, in, out) -> out.add(71, d -> options(d, s.player)));
		server.on(83, (s, in, out) -> {
			Sms o = sms(in.readShort());
			if (o == null) {
				out.fail(BAD_CHARGE_ID, "");
				return;
			}
			State c = s.player.charge;
			out.add(83, d -> {
				d.writeInt(c.spent(Calendar.DAY_OF_YEAR));
				d.writeInt(c.spent(Calendar.MONTH));
				d.writeInt(o.dayLimit);
				d.writeInt(o.monthLimit);
			});
		});
		server.on(84, (s, in, out) -> {
			short id = in.readShort();
			int yuan = in.readInt();
			Player p = s.player;
			State c = p.charge;
			c.confirmations.add(new int[] { id, yuan });
			Sms o = sms(id);
			int code = o == null ? BAD_CHARGE_ID
					: yuan != o.cost ? BAD_AMOUNT
					: c.spent(Calendar.MONTH) + yuan > o.monthLimit ? MONTH_LIMIT
					: c.spent(Calendar.DAY_OF_YEAR) + yuan > o.dayLimit ? DAY_LIMIT
					: w.billing.paid(p, yuan) ? 0 : NOT_BILLED;
			int got = code == 0 ? o.youxibi : 0;
			if (code == 0) {
				c.paid.add(new long[] { System.currentTimeMillis(), yuan });
				p.youxibi += got;
			}
			out.add(84, d -> {
				d.writeShort(code);
				d.writeInt(got);
				d.writeInt(p.youxibi);
				d.writeInt(yuan);
				d.writeInt(0);
				d.writeInt(c.spent(Calendar.DAY_OF_YEAR));
				d.writeInt(c.spent(Calendar.MONTH));
				d.writeShort(id);
			});
		});
		server.page(CARD_PATH, ex -> {
			synchronized (server) {
				card(server, ex);
			}
		});
	}

	/** The charge options (71): the SMS list, then the card list, each ended by an id of -1. */
	static void options(DataOutputStream d, Player p) throws IOException {
		for (Sms o : SMS) {
			d.writeShort(o.id);
			d.writeShort(0);
			d.writeUTF(o.name);
			d.writeUTF("发送一条短信充值" + o.cost + "元，获得" + o.youxibi + "金币，每天最多" + o.dayLimit + "元，每月最多"
					+ o.monthLimit + "元");
			d.writeUTF(o.phone);
			d.writeUTF(o.text(p));
			d.writeUTF("本次充值将发送短信到" + o.phone + "，资费" + o.cost + "元，获得" + o.youxibi + "金币，是否继续？");
			d.writeInt(o.cost);
			d.writeInt(o.youxibi);
			d.writeInt(o.dayLimit);
			d.writeInt(o.monthLimit);
		}
		d.writeShort(-1);
		for (Card o : CARDS) {
			d.writeShort(o.id);
			d.writeInt(o.maintype);
			d.writeUTF(o.subtype);
			d.writeUTF(o.name);
			d.writeUTF(o.info);
			d.writeUTF("http://game.example:" + GameServer.PORT + CARD_PATH);
		}
		d.writeShort(-1);
	}

	static Sms sms(short id) {
		for (Sms o : SMS) {
			if (o.id == id) {
				return o;
			}
		}
		return null;
	}

	/**
	 * The card-charge page: the order comes in the headers sxplayerid, sxmaintype, sxsubtype,
	 * sxkahao (card number), sxkami (password) and sxjier (amount in yuan); the answer is the order
	 * id in sxordid and the result in sxresult (0 paid, else the code it was refused with).
	 */
	static void card(GameServer server, HttpExchange ex) throws IOException {
		com.sun.net.httpserver.Headers h = ex.getRequestHeaders();
		World.Account a = server.world.accounts.get(String.valueOf(h.getFirst("sxplayerid")));
		Player p = a == null ? null : a.player;
		String kahao = h.getFirst("sxkahao"), kami = h.getFirst("sxkami"), jier = h.getFirst("sxjier");
		int result = p == null ? AccountJobs.USER_NOT_FOUND : BAD_CHARGE_ID;
		for (Card o : CARDS) {
			if (p != null && o.subtype.equals(h.getFirst("sxsubtype"))
					&& String.valueOf(o.maintype).equals(h.getFirst("sxmaintype"))) {
				int yuan = jier != null && jier.matches("[1-9][0-9]{0,5}") ? Integer.parseInt(jier) : 0;
				result = yuan == 0 || kahao == null || kahao.isEmpty() || kami == null || kami.isEmpty()
						? BAD_AMOUNT : server.world.billing.paid(p, yuan) ? 0 : NOT_BILLED;
				if (result == 0) {
					p.youxibi += yuan * 10;
					server.push(p, 41, p::writeResources);
				}
			}
		}
		String order = "";
		if (p != null) {
			order = String.valueOf(server.world.nextOrder++);
			p.charge.orders.add(new String[] { order, kahao, kami, jier, String.valueOf(result) });
		}
		ex.getResponseHeaders().set("sxresult", String.valueOf(result));
		ex.getResponseHeaders().set("sxordid", order);
		ex.sendResponseHeaders(200, -1);
		ex.close();
	}
}
