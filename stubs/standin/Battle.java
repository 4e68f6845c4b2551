package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN: one battle of the stand-in server (see GameServer, WarJobs): two sides of up to 9
 * units fight in rounds, each living unit striking the first living enemy, and the side left with
 * more troops wins. It writes the war report the client replays (ZhanBao type 0, AttackData).
 */
public class Battle {
	/** Rounds a battle lasts at most. */
	static final int ROUNDS = 4;
	static final int WIN = 0, LOSS = 1, DRAW = 2;

	/** One slot of a side: a general with its troops, or a unit of an NPC army. */
	public static class Unit implements Serializable {
		final String name;
		final short bingzhong;
		final int max;
		int troops;
		final int attack, defence;
		/** The general this unit is, whose troops the battle changes; null for an NPC unit. */
		final General general;

		Unit(String name, int bingzhong, int troops, int max, int attack, int defence, General general) {
			this.name = name;
			this.bingzhong = (short) bingzhong;
			this.troops = troops;
			this.max = Math.max(1, max);
			this.attack = attack;
			this.defence = defence;
			this.general = general;
		}

		/** A general of a role, with its troops. */
		static Unit of(General g) {
			return new Unit(g.name, g.bingzhongid, g.bingNum, g.maxbingNum,
					g.yongwu + g.yadd + g.tongshuai / 2, g.tongshuai + g.tadd + g.zhili / 2, g);
		}

		/** A fresh unit of an NPC army. */
		Unit copy() {
			return new Unit(name, bingzhong, max, max, attack, defence, null);
		}
	}

	/**
	 * A role's army as the formation it fights in places it: slot i holds the general on cell i
	 * (row-major, which is how the client's WarView lays slot i out: row i / 3, column i % 3), null
	 * where the cell is empty.
	 */
	public static List<Unit> army(Player p) {
		List<Unit> list = new ArrayList<Unit>();
		for (byte g : p.gen.formation().posjiang) {
			list.add(g == -1 ? null : Unit.of(p.generals.get(g)));
		}
		return list;
	}

	static int troops(List<Unit> side) {
		int n = 0;
		for (Unit u : side) {
			n += u == null ? 0 : u.troops;
		}
		return n;
	}

	final List<Unit> left, right;
	final int[] leftStart, rightStart;
	final ByteArrayOutputStream steps = new ByteArrayOutputStream();
	int nsteps;
	/** WIN when the attacker (left) won, LOSS when the defender did, DRAW. */
	final int result;
	/** The war report, once written. */
	byte[] zb;

	/** Fights the battle; the units' troops (and their generals') are what is left after it. */
	Battle(List<Unit> attacker, List<Unit> defender) throws IOException {
		left = attacker;
		right = defender;
		leftStart = start(left);
		rightStart = start(right);
		DataOutputStream d = new DataOutputStream(steps);
		for (int round = 0; round < ROUNDS && troops(left) > 0 && troops(right) > 0; round++) {
			for (int i = 0; i < 9; i++) {
				strike(d, left, right, i, 0);
				strike(d, right, left, i, 9);
			}
		}
		int a = troops(left), b = troops(right);
		result = b == 0 && a > 0 ? WIN : a == 0 && b > 0 ? LOSS : a > b ? WIN : a < b ? LOSS : DRAW;
		for (Unit u : left) {
			if (u != null && u.general != null) {
				u.general.bingNum = u.troops;
			}
		}
		for (Unit u : right) {
			if (u != null && u.general != null) {
				u.general.bingNum = u.troops;
			}
		}
	}

	private static int[] start(List<Unit> side) {
		int[] s = new int[side.size()];
		for (int i = 0; i < s.length; i++) {
			s[i] = side.get(i) == null ? 0 : side.get(i).troops;
		}
		return s;
	}

	/** Unit i of side from strikes the first living unit of side to; sjid = i + offset. */
	private void strike(DataOutputStream d, List<Unit> from, List<Unit> to, int i, int offset)
			throws IOException {
		if (i >= from.size() || from.get(i) == null || from.get(i).troops == 0) {
			return;
		}
		Unit u = from.get(i);
		for (int t = 0; t < to.size(); t++) {
			Unit v = to.get(t);
			if (v != null && v.troops > 0) {
				int damage = Math.min(v.troops,
						Math.max(1, u.troops * u.attack / Math.max(1, u.attack + v.defence) / 2));
				v.troops -= damage;
				d.writeByte(i + offset);
				d.writeShort(100);
				d.writeByte(0);
				d.writeByte(0);
				d.writeShort(1);
				d.writeByte(t);
				d.writeBoolean(false);
				d.writeByte(0);
				d.writeShort(Math.min(damage, Short.MAX_VALUE));
				d.writeShort(100);
				nsteps++;
				return;
			}
		}
	}

	/** Writes the war report (ZhanBao of type 0) as the client reads it. */
	byte[] report(Player attacker, String defName, int defLevel) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		header(d, 0, result, attacker, defName, defLevel);
		army(d, left, leftStart);
		army(d, right, rightStart);
		d.writeShort(nsteps);
		steps.writeTo(d);
		d.writeShort(0);
		zb = b.toByteArray();
		return zb;
	}

	/** The start of a war report (ZhanBao): its type, the result, the sides' levels and names. */
	static void header(DataOutputStream d, int type, int result, Player attacker, String defName,
			int defLevel) throws IOException {
		d.writeShort(type);
		d.writeShort(result);
		d.writeShort(attacker.level());
		d.writeUTF(attacker.name);
		d.writeShort(defLevel);
		d.writeUTF(defName);
	}

	/**
	 * The 9 slots in the order the client reads them (index c * 3 + r, c the outer loop: slot 0 to
	 * 8): troop type, or -1 for an empty slot, then troops, most, name.
	 */
	private static void army(DataOutputStream d, List<Unit> side, int[] start) throws IOException {
		for (int c = 0; c < 3; c++) {
			for (int r = 0; r < 3; r++) {
				int i = c * 3 + r;
				if (i >= side.size() || side.get(i) == null) {
					d.writeShort(-1);
					continue;
				}
				Unit u = side.get(i);
				d.writeShort(u.bingzhong);
				d.writeShort(Math.min(start[i], Short.MAX_VALUE));
				d.writeShort(Math.min(u.max, Short.MAX_VALUE));
				d.writeUTF(u.name);
			}
		}
	}
}
