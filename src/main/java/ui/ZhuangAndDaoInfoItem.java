/*
 * Draws a detail panel for either an equipment item or a prop, depending on which constructor was
 * used. The type constant picks the extra lines: a price for t_sell, the sell price or usage state
 * for t_Player, success rate and cost for t_QiangHua, and a header background for t_ZhuangBei.
 * Lines are stacked one font height apart, and y grows with each line drawn. The description
 * TextArea is then moved to the next free y and drawn below them. If the given object is null, no
 * TextArea is built and draw shows a no-equipment message instead.
 */
package ui;

import data.DaoJv;
import data.User;
import data.ZhuangBeiInfo;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class ZhuangAndDaoInfoItem extends MyItem {
	public static final int t_sell=0;
	public static final int t_Player=1;
	public static final int t_QiangHua=2;
	public static final int t_ZhuangBei=3;

	TextArea info;
	/**
	 * Each constructor sets exactly one of zhuangbei and daojv, so the other stays null.
	 */
	ZhuangBeiInfo zhuangbei=null;
	DaoJv daojv=null;
	private int type;
	public ZhuangAndDaoInfoItem(DaoJv daojv,int showW,int type){
		this.daojv=daojv;
		
		width=showW;
		this.type=type;
		initInfo();
	}
	public ZhuangAndDaoInfoItem(ZhuangBeiInfo zhuangbei,int showW,int type){
		this.zhuangbei=zhuangbei;
		width=showW;
		this.type=type;
		initInfo();
	}

	/**
	 * The TextArea is built from whichever object is set, wrapped to the full width. If the passed
	 * object is null, info stays null.
	 */
	private void initInfo(){
		
		if(zhuangbei!=null){
			info=new TextArea(null, zhuangbei.info, width);
		}
		if(daojv!=null){
			info=new TextArea(null, daojv.info, width);
		}
			
	}
	
	public void draw(Graphics g) {
		int strw;
		int x = left-tx + 2;
		int y = top-ty;
		int fh=WGUntill.fh;
		// For t_ZhuangBei a rounded block three font heights tall is drawn behind the title lines.
		if(type==ZhuangAndDaoInfoItem.t_ZhuangBei){//标题行绘制背景色块
			WGUntill.fillRoundRect(g, left - tx, y, width, fh*3, 4, 4, 0x303b39);
		}
		if(info!=null){
			if(zhuangbei!=null){
				int zhuangcolor=zhuangbei.GetZhuangBeiColor();
				strw = WGUntill.font.stringWidth(zhuangbei.name);
				WGUntill.drawString(g, zhuangbei.name,x,y,zhuangcolor);
				// The level goes right after the name, using the measured name width; the int cast
				// drops any fraction.
				WGUntill.drawString(g, " Lv"
						+ (int) zhuangbei.level,x+strw,y,0xffffff);
				y+=fh;
				String str="需要等级 ";
				strw=WGUntill.font.stringWidth(str);
				WGUntill.drawString(g, str, x,y,0x00ff00);
				WGUntill.drawString(g, zhuangbei.needLevel+"", x+strw,y,0xffffff);
				y+=fh;
				
				// Only t_Player and t_sell get a price line, using sellprize and jiage. t_QiangHua
				// and t_ZhuangBei show no price.
				if(type==ZhuangAndDaoInfoItem.t_Player){
					strw = WGUntill.font.stringWidth("卖出价格 ");
					WGUntill.drawString(g, "卖出价格 ",x, y, 0x00ff00);
					WGUntill.drawString(g, zhuangbei.sellprize+"银币", x+strw, y, 0xffffff);
					y+=fh;
				}else if(type==ZhuangAndDaoInfoItem.t_sell){
					strw = WGUntill.font.stringWidth("价格 ");
					WGUntill.drawString(g, "价格 ",x, y, 0x00ff00);
					WGUntill.drawString(g, zhuangbei.jiage+"银币", x+strw, y, 0xffffff);
					y+=fh;
				}
				// Each stat line appears only when its value is above zero, so zero stats take no
				// space and the lines below move up.
				if(zhuangbei.gongji>0){
					strw=WGUntill.font.stringWidth("普通攻击 ");
					WGUntill.drawString(g, "普通攻击 ",x,y,0x00ff00);
					WGUntill.drawString(g, "+"+(int) zhuangbei.gongji, x+strw,y,0xffffff);
					y+=fh;
				}
				if(zhuangbei.fangyu>0){
					strw=WGUntill.font.stringWidth("普通防御 ");
					WGUntill.drawString(g, "普通防御 ",x,y,0x00ff00);
					WGUntill.drawString(g, "+"+(int) zhuangbei.fangyu, x+strw,y,0xffffff);
					y+=fh;
				}
				if(zhuangbei.zhanfagongji>0){
					strw=WGUntill.font.stringWidth("战法攻击 ");
					WGUntill.drawString(g, "战法攻击 ",x,y,0x00ff00);
					WGUntill.drawString(g, "+"+(int) zhuangbei.zhanfagongji, x+strw,y,0xffffff);
					y+=fh;
				}
				if(zhuangbei.zhanfafangyu>0){
					strw=WGUntill.font.stringWidth("战法防御 ");
					WGUntill.drawString(g, "战法防御 ",x,y,0x00ff00);
					WGUntill.drawString(g, "+"+(int) zhuangbei.zhanfafangyu, x+strw,y,0xffffff);
					y+=fh;
				}
				if(zhuangbei.celuegongji>0){
					strw=WGUntill.font.stringWidth("策略攻击 ");
					WGUntill.drawString(g, "策略攻击 ",x,y,0x00ff00);
					WGUntill.drawString(g, "+"+(int) zhuangbei.celuegongji, x+strw,y,0xffffff);
					y+=fh;
				}
				if(zhuangbei.celuefangyu>0){
					strw=WGUntill.font.stringWidth("策略防御 ");
					WGUntill.drawString(g, "策略防御 ",x,y,0x00ff00);
					WGUntill.drawString(g, "+"+(int) zhuangbei.celuefangyu, x+strw,y,0xffffff);
					y+=fh;
				}
				// Troop strength shows for every type except t_ZhuangBei, where it shows only when
				// buwei is 5.
				if(zhuangbei.bingli>0&&(type!=ZhuangAndDaoInfoItem.t_ZhuangBei||zhuangbei.buwei==5)){
					strw=WGUntill.font.stringWidth("兵力 ");
					WGUntill.drawString(g, "兵力 ",x,y,0x00ff00);
					WGUntill.drawString(g, "+"+(int) zhuangbei.bingli, x+strw,y,0xffffff);
					y+=fh;
				}
				// The success rate and its up/down direction come from the shared game info,
				// giving for example "成功率60% 上升".
				if(type==ZhuangAndDaoInfoItem.t_QiangHua){
					StringBuffer buf=new StringBuffer();
					buf.append("成功率");
					buf.append(User.instance.gameinfo.qianghuachenggonglv);
					buf.append("% ");
					if(User.instance.gameinfo.qianghuaUp){
						buf.append("上升");
					}else{
						buf.append("下降");
					}
					WGUntill.drawString(g, buf.toString(), x,y,0xc3ed44);
					y+=fh;
					if(zhuangbei!=null){
						buf=new StringBuffer();
						buf.append("需要");
						buf.append(zhuangbei.qianghuamomney);
						buf.append("银币");
						WGUntill.drawString(g, buf.toString(), x,y,0xc3ed44);
						y+=fh;
					}
				}
				// The description is drawn under the stats for t_sell and t_Player only. setTop(y)
				// moves it below the last line drawn, replacing the top set in updatePos.
				if(type!=ZhuangAndDaoInfoItem.t_ZhuangBei&&type!=ZhuangAndDaoInfoItem.t_QiangHua){
					info.setTop(y);
					info.draw(g);
				}
			}else if(daojv!=null){
				strw=WGUntill.font.stringWidth(daojv.name);
				WGUntill.drawString(g, daojv.name,x,y,0xffffff);
				y+=fh;
				String str;
				if(type==ZhuangAndDaoInfoItem.t_sell){
					str="价格 ";
					strw=WGUntill.font.stringWidth(str);
					WGUntill.drawString(g, str, x,y,0x00ff00);
					WGUntill.drawString(g, daojv.jiage+"金币", x+strw,y,0xffffff);
					y+=fh;
				}
				if(type==ZhuangAndDaoInfoItem.t_Player){
					str="";
					// States 0, 1 and 2 map to unused, in use and used. Any other value leaves the
					// state text empty.
					switch(daojv.state){
					case 0:str="未使用";break;
					case 1:str="使用中";break;
					case 2:str="已使用";break;
					}
					strw=WGUntill.font.stringWidth("状态 ");
					WGUntill.drawString(g, "状态 ",x,y,0x00ff00);
					WGUntill.drawString(g, str, x+strw,y,0xffffff);
					y+=fh;
					// The expiry time is shown only while the prop is in use.
					if(daojv.state==1){
						strw=WGUntill.font.stringWidth("到期时间 ");
						WGUntill.drawString(g, "到期时间 ",x,y,0x00ff00);
						WGUntill.drawString(g, daojv.daoJiTime, x+strw,y,0xffffff);
						y+=fh;
					}
				}
				// The duration appears in the shop view, or in the player view for an unused prop,
				// and only when shixvtime is positive.
				if((type==ZhuangAndDaoInfoItem.t_sell||(type==ZhuangAndDaoInfoItem.t_Player&&daojv.state==0))&&daojv.shixvtime>0){
					strw=WGUntill.font.stringWidth("持续时间 ");
					WGUntill.drawString(g, "持续时间 ",x,y,0x00ff00);
					// shixvtime is split as seconds into days, hours and minutes. For example,
					// 93784 gives 93784/86400=1 day, 7384/3600=2 hours and 184/60=3 minutes, shown
					// as 1天2小时3分.
					WGUntill.drawString(g, daojv.shixvtime/(3600*24)+"天"+daojv.shixvtime%(24*3600)/3600+"小时"+daojv.shixvtime%(24*3600)%3600/60+"分", x+strw,y,0xffffff);
					y+=fh;
				}
				// For props the description is drawn for every type.
				info.setTop(y);
				info.draw(g);
			}
		}else{
			WGUntill.drawString(g, "没有装备", x,y,0xffffff);
		}

	}

	public int process() {

		return 0;
	}

	
	public void refresh() {
		if(info!=null){
			info.setClip(clipy, cliph);
			info.refresh();
		}
	}
	
	public void setClip(int top,int down){
		cliph=down;
		clipy=top;
		if(info!=null){
			info.setClip(top, down);
		}
	}

	public void setLeft(int left) {
		this.left=left;
		updatePos();
	}
	
	/**
	 * Only the TextArea is placed here; draw resets its top again to the line after the stats.
	 */
	private void updatePos(){
		if(info!=null){
			info.setLeft(left);
			info.setTop(top);
		}
	}

	public void setTop(int top) {
		this.top=top;
		updatePos();
		
	}
	
	public void translate(int x, int y) {
		if(info!=null){
			info.translate(x, y);
		}
	}
	
	public String getID(){
		return null;
	}

	public void clear(){

	}
	


}
