package standin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

/**
 * STAND-IN: a general of a role in the stand-in server's world (see GameServer), as MsgGetJiangLingInfos
 * (16) carries it. The client knows a general by its place in the role's list.
 */
public class General implements Serializable {
	/** States: 在野 (can be recruited), 在职 (serving), in training. */
	public static final short FREE = 0, SERVING = 1, TRAINING = 2;

	public String name;
	public String info;
	public short tongshuai, yongwu, zhili;
	public short zhanfaid = -1, celueid = -1;
	public short bingzhongid;
	public short level = 1;
	public int bingNum;
	public int maxbingNum = 1000;
	public short state = FREE;
	public int jingyan, upNeedJingyan = 100;
	public short tadd, yadd, zadd, taddtmp, yaddtmp, zaddtmp;
	/** The timer slot of its training, while it trains. */
	public short xuncdindex = -1;

	public General(String name, String info, int tongshuai, int yongwu, int zhili, int bingzhongid) {
		this.name = name;
		this.info = info;
		this.tongshuai = (short) tongshuai;
		this.yongwu = (short) yongwu;
		this.zhili = (short) zhili;
		this.bingzhongid = (short) bingzhongid;
	}

	public void write(DataOutputStream d) throws IOException {
		d.writeUTF(name);
		d.writeUTF(info);
		d.writeShort(0);
		d.writeShort(tongshuai);
		d.writeShort(yongwu);
		d.writeShort(zhili);
		d.writeShort(zhanfaid);
		d.writeShort(celueid);
		d.writeShort(bingzhongid);
		d.writeShort(level);
		d.writeInt(bingNum);
		d.writeInt(maxbingNum);
		d.writeShort(state);
		d.writeInt(jingyan);
		d.writeInt(upNeedJingyan);
		d.writeShort(tadd);
		d.writeShort(yadd);
		d.writeShort(zadd);
		d.writeShort(taddtmp);
		d.writeShort(yaddtmp);
		d.writeShort(zaddtmp);
		if (state == TRAINING) {
			d.writeShort(xuncdindex);
		}
	}
}
