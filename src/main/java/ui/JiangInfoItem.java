/*
 * Draws a read-only text summary of one JiangLingInfo as stacked lines one font height apart,
 * starting at the item's translated position. The mode selects which lines appear. Normal mode
 * adds troop count and the zhanfa and celue descriptions, while m_Xun adds experience toward the
 * next level instead. Bingzhong, zhanfa and celue names are looked up by id in the user's game
 * info tables.
 */
package ui;

import data.JiangLingInfo;
import data.User;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class JiangInfoItem extends MyItem{
	JiangLingInfo jiang;
	/**
	 * 普通模式
	 */
	public static final int m_normal=0;
	/**
	 * 训练模式
	 */
	public static final int m_Xun=1;
	int mode;
	public JiangInfoItem(JiangLingInfo jiang,int w,int h,int mode){
		this.jiang=jiang;
		this.mode=mode;
		width=w;
		height=h;
		
	}
	public void draw(Graphics g){
		g.setColor(0xffffff);
		int x=left-tx;
		int y=top-ty;
		// The line step is the font's own height rather than WGUntill.fh, and each later line
		// pre-increments y before drawing.
		int fh=WGUntill.font.getHeight();
		//基本属性
		{//等级		
			WGUntill.drawString(g, new StringBuffer().append("等级：").append(jiang.level).toString(), x, y, 0xffffff);
		}
		if(mode!=m_Xun)//训练不显示
		{			
			//兵力
			WGUntill.drawString(g, new StringBuffer().append("兵力：").append(jiang.bingNum)
					.append("/").append(jiang.maxbingNum).toString(), x, y+=fh, 0xffffff);
		}
		{//基本属性
			WGUntill.drawString(g, new StringBuffer().append("统 ").append(jiang.tongshuai+jiang.tadd).append(" 武 ").append(jiang.yongwu+jiang.yadd).append(" 智 ").append(jiang.zhili+jiang.zadd).toString(), x, y+=fh, 0xffffff);
		}
		{//兵种
			// bingzhongid indexes the names array directly, so it must be a valid index into it.
			WGUntill.drawString(g, new StringBuffer().append("兵种：").append(User.instance.gameinfo.bingzhongs.names[jiang.bingzhongid]).toString(), x, y+=fh, 0xffffff);
		}
		if(mode==m_Xun)//训练 独有
		{			
			//经验
			WGUntill.drawString(g, new StringBuffer().append("经验：").append(jiang.jingyan).append("/").append(jiang.upNeedJingyan).toString(), x, y+=fh, 0xffffff);
		}
		if(mode!=m_Xun)//训练不显示
		{
			//战法和策略
			y+=fh;
			StringBuffer buffer=new StringBuffer();
			// A negative zhanfaid or celueid skips that block; each shown block is wrapped by a
			// new TextArea of the item's width, created on every draw.
			if(jiang.zhanfaid>=0){
				buffer.append("战法：").append(User.instance.gameinfo.zhanfas.names[jiang.zhanfaid]).append(",");
				buffer.append(User.instance.gameinfo.zhanfas.infos[jiang.zhanfaid]);
				TextArea item = new TextArea(null,buffer.toString(),getWidth());
				item.setLeft(x);
				item.setTop(y);
				item.refresh();
				item.setTextColor(0xffffff);
				item.draw(g);
			}
			if(jiang.celueid>=0){
				buffer.append("策略：").append(User.instance.gameinfo.celues.names[jiang.celueid]).append(",");
				buffer.append(User.instance.gameinfo.celues.infos[jiang.celueid]);
				TextArea item = new TextArea(null,buffer.toString(),getWidth());
				item.setLeft(x);
				item.setTop(y);
				item.refresh();
				item.setTextColor(0xffffff);
				item.draw(g);
			}
		}
	}
	public int process() {
		
		return 0;
	}
	public void refresh() {
		
	}
	public String getID() {
		
		return null;
	}
	public void setSelected(boolean b){
		super.setSelected(b);
	}
	public void clear() {
		
	}
	public String toString(){
		return " left="+left+" top="+top+" width="+width+" height="+height;
	}
}
