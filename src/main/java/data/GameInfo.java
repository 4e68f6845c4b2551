/*
 * Holds the client's copy of one player's game state: resources, buildings, generals, scenes,
 * mail, chat messages, alliance data and timer slots. Server refresh messages reach it through
 * Update, which switches on refreshtype and patches one area. Several lists stay ordered as they
 * change: scenes by ascending seneid, equipment by descending type, and mail and messages newest
 * first with a size cap. Timers are two parallel arrays of durations and start times, and a zero
 * duration frees a general in training at once. Some methods go through User.instance.gameinfo
 * instead of this, so they expect this object to be that instance.
 */
package data;

import java.util.Vector;

import main.Debug;
import main.WG;

import message.MsgNeedRefresh;

import ui.MyScreen;
import ui.WorldView;

public class GameInfo {
	//==基本信息
	public long playerId;
	public String name;
	public boolean sex;
	public int icon;
	public byte qianghuachenggonglv=-1;
	public int countryId;//国家Id
	public int qvyuId;//郡Id
	public int qvyuItemId;//区域ID
	public short qvyuItemPosId;//城的Id
	/**
	 * updateJuntuan sets this to the alliance id, or to -1 when it is passed null.
	 */
	public long juntuanid;
	public long zhugongid;
	
	public int gold;//金币
	public int youxibi;//游戏币
	public int jungong;//战功
	public int shengwang;//声望
	
	public int bingli;
	public int liangshi;
	public int maxBingLi;
	public int maxLiangShi;
	public int maxGold;
	
	public short[] costinfo;
	
	public String qihao;
	public short playerlevel;
	
	public long shuchens[];
	public ChuZhenData shucheninfos;
	
	public short attacknpcid=-1;
	public byte chatrecsetting=0;
	/**
	 * checkHavenewMsg uses this to choose which new messages count: 0 counts any, 1 counts type 1,
	 * 2 counts type 0, and 3 to 5 count type 0 with rectype 0 to 2.
	 */
	public byte chatshowsetting=0;
	
	public String versionurl;
	//建筑相关
	public byte[] buildings;
	/**
	 * Indexed like buildings, one entry per map cell; UpBuild stores the next upgrade cost here.
	 */
	public short[] buildingsupneedmoney;
	/**
	 * Each row holds two bytes per column, with the building type at the even index. A row 8 bytes
	 * long therefore has 4 columns, which GetBuildLevel and UpBuild both rely on.
	 */
	public byte[][] buildingmap;
	public byte[] eventinfo;
	//武将相关
	public byte[] jianglings;
	public JunTuanDataSelf juntuandataself=null;
	public JunTuanKeJiData junselfkeji=null;
	public JunZiYuanDatas junziyuandata=null;
	//阵型、战法、策略、兵种相关
	public int morenzhenxingid;
	public short jianzhuling;
	public short maxjianshuling;
	public short yibingNum;//可以生成的已兵数量
	public short maxyiBing;//最大已兵数量
	public short maxxuncd;
	public short maxbuildingcd;
	public int qianggongneedyouxibi;
	public int qiangzhengneedyouxibi;
	public short beiyangneedyouxibi;
	
	//任务数据
	public byte[] playerTaskData;
	public byte[] prosingTaskData;
	
	//时间段数据
	public int[] timecds;
	/**
	 * Runs parallel to timecds: SetTimeCd records the millisecond clock whenever a slot's duration
	 * is set, so both arrays must share one length.
	 */
	public long[] timestarts;
	public int[] xuncfg;
	
	/**
	 * The index is not bounds-checked here. Update case 4 checks it against timecds before
	 * calling.
	 */
	public void SetTimeCd(int timeindex,int time)
	{
		timecds[timeindex]=time;
		timestarts[timeindex]=System.currentTimeMillis();
		if(time==0)
			timeExpire(timeindex);
	}
	public void timeExpire(int timeindex)
	{
		// 计时槽 3..5 为武将训练
		if(timeindex>=3&&timeindex<=5)
		{
			JiangXunExpire(timeindex);
		}
	}
	/**
	 * Frees only the first general in JiangZaiZhi that is in training on this slot. Generals in
	 * jiangZaiYe are never searched.
	 */
	public void JiangXunExpire(int timeindex)
	{
		for(int i=0;i<JiangZaiZhi.size();i++)
		{
			JiangLingInfo info=(JiangLingInfo)JiangZaiZhi.elementAt(i);
			if(info.state==JiangLingInfo.JLSXunLian&&info.xuncdindex==timeindex)
			{
				info.state=JiangLingInfo.JLSFree;
				break;
			}
		}
	}
	///npc信息mail信息
	public Vector scenenpcs=new Vector();
	/**
	 * Index of the current entry in scenenpcs. addNpcAndSetCurrunt sets it, and nextScene and
	 * ProScene keep it between 0 and size-1.
	 */
	public int curSceneindex;
	
	/**
	 * Newest first, trimmed to at most 30 by addMail.
	 */
	public Vector mails=new Vector();
	/**
	 * SetJiangs fills both lists by state: JLSZaiYe goes to jiangZaiYe and every other state goes
	 * to JiangZaiZhi. GetJiang, UpdateBingNum and the training timer search JiangZaiZhi.
	 */
	public Vector jiangZaiYe=new Vector();
	public Vector JiangZaiZhi=new Vector();
	/**
	 * Stays null until assigned or until the first AddZhuangBeis, which keeps it sorted by
	 * descending type.
	 */
	public Vector<ZhuangBeiInfo> zhuangbeis=null;
	public String[] buweis;
	//stores
	public Vector zhuangbeisells=null;
	public WeiPaiInfo[] weipais;
	public int jiage=0;
	
	public Vector daoJvPlayers=null;
	public int curZhengShouNum;
	public int curJunLingNum;
	
	public ChargeDatas chargedatas;
	public SmsChargeInfo smschargeinfo;
	//郡域信息
	public QvYuInfo qvyuinfo=null;
	//道具信息
	public Vector daoJvSells;
	public ResInfo farminfo=null;
	//资源井信息
	public ResInfo kuanginfo=null;
	//联盟相关数据
	public JunTuanDatas jundatas=null;
	//阵型组合
	public ZhenXingInfo[] zhengxings;
	//战法列表
	public ZhanFas zhanfas;
	public CeLues celues;
	public BingZhongs bingzhongs;
	//城池信息列表
	public WorldInfo worldinfo;
	//排行信息
	public PaiHangData paizong=null;
	public PaiHangData paishadi=null;
	//官职信息
	public GuanZhiInfo guanzhiinfo;
	//联盟战相关
	public NpcTuanZhanData npctuandata=null;
	public long tuanzhanid;//联盟战id
	public short tuanzhanstatus;//联盟战争状态
	public String cityinfo;
	public String tuanZhanPrizeText;
	
	//科技信息
	public KeJis kejis=null;
	//其他信息
	public static final int XDTFujin=0;
	public static final int XDTDiqv=1;
	public static final int XDTCountry=2;
	public static final int XDTAll=3;
	public static final int XDTJuntuan=4;
	public Vector xiaoXis=new Vector();
	public TongXunData tongxunlu=new TongXunData(); 
	public String playerqvyuname=null;
	public boolean tuanzhaning=false;
	public Vector huoDongs=null;

	public QvZhanDatas qvzhans=new QvZhanDatas();
	public String cityname;
	
	/**
	 * juntuandataself and juntuanid are always replaced. The summary list is only touched when
	 * jundatas exists: a matching id is refreshed, otherwise a new entry goes first. A null alliance
	 * sets juntuanid and playerjunid to -1.
	 */
	public void updateJuntuan(JunTuanDataSelf selfjuntuan)
	{
		juntuandataself=selfjuntuan;
		juntuanid=selfjuntuan==null?-1:selfjuntuan.id;
		if(jundatas!=null)
		{
			if(selfjuntuan!=null)
			{
				// Looks for an existing summary with the same id, so the player's alliance is
				// refreshed in place and never listed twice.
				JunTuanDataSmall data=null;
				for(int i=0;i<jundatas.datas.size();i++)
				{
					JunTuanDataSmall da=(JunTuanDataSmall)jundatas.datas.elementAt(i);
					if(da.id==selfjuntuan.id)
					{
						data=da;
						break;
					}
				}
				if(data==null)
				{
					data=new JunTuanDataSmall();
					// Both branches leave the new entry at index 0. It is filled in below, after
					// it is already in the list.
					if(jundatas.datas.size()>0)
					{
						jundatas.datas.insertElementAt(data,0);
					}
					else
						jundatas.datas.addElement(data);
				}
				// The member count comes from the size of the member vector, e.g. 12 entries give
				// chengyuannum 12.
				data.chengyuannum=selfjuntuan.chenyuangs.size();
				data.level=selfjuntuan.level;
				data.maxplayernum=selfjuntuan.maxplayernum;
				data.info=selfjuntuan.info;
				data.name=selfjuntuan.name;
				data.owername=selfjuntuan.ownername;
				data.id=selfjuntuan.id;
				jundatas.playerjunid=selfjuntuan.id;
			}
			else
			{
				jundatas.playerjunid=-1;
			}
		}
	}
	/**
	 * Linear search by id that returns null when nothing matches; chargedatas must already be set.
	 */
	public ChargeDataOne GetChargeData(short chargeid)
	{
		for(int i=0;i<chargedatas.datas.size();i++)
		{
			ChargeDataOne data=(ChargeDataOne)chargedatas.datas.elementAt(i);
			if(data.id==chargeid)
				return data;
		}
		return null;
	}
	/**
	 * Inserts before the first entry with a smaller type, which keeps the list in descending type
	 * order. Equal types keep arrival order: with types [5,3,1], adding 3 gives [5,3,3(new),1]. A
	 * list with no smaller type gets the item appended.
	 */
	public void AddZhuangBeis(ZhuangBeiInfo info)
	{
		boolean getted=false;
		if(zhuangbeis==null)
			zhuangbeis=new Vector();
		for(int i=0;i<zhuangbeis.size();i++)
		{
			ZhuangBeiInfo zh=(ZhuangBeiInfo)zhuangbeis.elementAt(i);
			if(zh.type<info.type)
			{
				zhuangbeis.insertElementAt(info,i);
				getted=true;
				break;
			}
		}
		if(!getted)
		{
			zhuangbeis.addElement(info);
		}
	}
	/**
	 * bing100needliangshi is the grain cost per 100 troops. With liangshi 500 and cost 50, max is
	 * 500*100/50 = 1000. The cost must be nonzero or the division throws.
	 */
	public int GetMaxZhengBing()
	{
		int max=liangshi*100/bing100needliangshi;
		// Caps the result at the remaining capacity: with bingli 9500 and maxBingLi 10000, 1000
		// becomes 500.
		if(bingli+max>maxBingLi)
			max=maxBingLi-bingli;
		return max;
	}
	public short bing100needliangshi;;
	/**
	 * Ids 0 to 2 get their own names. Id 3 and any id outside the switch return the default
	 * string.
	 */
	public String getCountryName(int countryid)
	{
		String s="无";
		switch(countryid)
		{
			case 0:
				s="吴";
				break;
			case 1:
				s="魏";
				break;
			case 2:
				s="蜀";
				break;
			case 3:
				s="无";
				break;
		}
		return s;
	}
	
	/**
	 * Keeps scenenpcs sorted by seneid and makes curSceneindex point at the added scene. With ids
	 * [2,5,9], adding 5 replaces index 1 and adding 7 inserts at index 2.
	 */
	public void addNpcAndSetCurrunt(SceneInfo npc)
	{
		if(scenenpcs.size()==0)
		{
			scenenpcs.addElement(npc);
			curSceneindex=0;
		}
		else
		{
			boolean add = false;
			for(int i=0;i<scenenpcs.size();i++)
			{
				SceneInfo data=(SceneInfo)scenenpcs.elementAt(i);
				if(data.seneid==npc.seneid)
				{
					scenenpcs.setElementAt(npc, i);
					curSceneindex=i;
					add=true;
					break;
				}
				else if(data.seneid>npc.seneid)
				{
					// The first larger id marks the insertion point, so earlier entries stay in
					// ascending order.
					scenenpcs.insertElementAt(npc, i);
					curSceneindex=i;
					add=true;
					break;
				}
			}
			// No entry had an equal or larger id, so the scene goes at the end.
			if(!add)
			{
				scenenpcs.addElement(npc);
				curSceneindex=scenenpcs.size()-1;
			}
		}
	}
	/**
	 * Throws if scenenpcs is empty or the index is stale; add a scene before calling this.
	 */
	public SceneInfo getCurScene()
	{
		return (SceneInfo)scenenpcs.elementAt(curSceneindex);
	}
	
	/**
	 * Returns whether it moved; at the last scene it stays put and returns false.
	 */
	public boolean nextScene()
	{
		if(scenenpcs!=null&&curSceneindex<scenenpcs.size()-1)
		{
			curSceneindex++;
			return true;
		}
		return false;
	}
	public boolean ProScene()
	{
		if(scenenpcs!=null&&curSceneindex>0)
		{
			curSceneindex--;
			return true;
		}
		return false;
	}
	/**
	 * Each row is a pair of general id and troop count. Only JiangZaiZhi is searched, ids not
	 * found are ignored, and every matching entry is updated.
	 */
	public void UpdateBingNum(short[][] newBingNum)
	{
		for(int i=0;i<newBingNum.length;i++)
		{
			for(int j=0;j<JiangZaiZhi.size();j++)
			{
				JiangLingInfo info = (JiangLingInfo)JiangZaiZhi.elementAt(j);
				if(info.id==newBingNum[i][0])
					info.bingNum = newBingNum[i][1];
			}
		}
	}
	/**
	 * Searches only JiangZaiZhi and returns null if the id is not there.
	 */
	public JiangLingInfo GetJiang(short jiangid)
	{
		for(int i=0;i<JiangZaiZhi.size();i++)
		{
			JiangLingInfo info=(JiangLingInfo)JiangZaiZhi.elementAt(i);
			if(info.id==jiangid)
			{
				return info;
			}
		}
		return null;
	}
	/**
	 * Both lists are cleared first, so this replaces every general and keeps the order of infos.
	 */
	public void SetJiangs(JiangLingInfo[] infos)
	{
		jiangZaiYe.removeAllElements();
		JiangZaiZhi.removeAllElements();
		for(int i=0;i<infos.length;i++)
		{
			if(infos[i].state==JiangLingInfo.JLSZaiYe)
				jiangZaiYe.addElement(infos[i]);
			else
				JiangZaiZhi.addElement(infos[i]);
		}
	}
	/**
	 * Refresh types not covered by the switch are ignored.
	 */
	public void Update(MsgNeedRefresh msg)
	{
		switch(msg.refreshtype)
		{
		case 0:
			if(farminfo!=null)
			{
				
				farminfo.data[msg.farmid].capturename=msg.farmsplayername;
				farminfo.data[msg.farmid].qihao=msg.farmsplayerQi;
				farminfo.data[msg.farmid].timecd=msg.timecdFarm;
				farminfo.data[msg.farmid].timestart=System.currentTimeMillis();
				// playerindex tracks which farm slot the current user holds. If the updated slot
				// was ours and now has another owner, it becomes -1; if another slot now belongs
				// to us, playerindex moves to it. The user id is parsed with Long.parseLong, so it
				// must be numeric text.
				if(msg.farmid==farminfo.playerindex)
				{
					if(msg.farmplayerid!=Long.parseLong(User.instance.getuserid()))
						farminfo.playerindex=-1;
					else
						farminfo.playerindex=msg.farmid;
				}
				else if(msg.farmplayerid==Long.parseLong(User.instance.getuserid()))
					farminfo.playerindex=msg.farmid;
					
			}
			break;
		case 1:
			UpdateBingNum(msg.bingnum);
			bingli=msg.bingli;
			liangshi=msg.liangshi;
			gold=msg.gold;
			youxibi=msg.youxibi;
			jungong=msg.jungong;
			shengwang=msg.shengwang;
			curJunLingNum = msg.junLingNum;
			curZhengShouNum = msg.curZhengNum;
			jianzhuling=msg.jianshuling;
			maxBingLi=msg.binglishangxian;
			maxLiangShi=msg.liangshishangxian;
			maxGold=msg.yinbishangxian;
			break;
		case 2:
			// Mine slots follow the same ownership rule as farm slots in case 0.
			if(kuanginfo!=null)
			{
				kuanginfo.data[msg.kuangid].capturename=msg.kuangplayename;
				kuanginfo.data[msg.kuangid].qihao=msg.kuangqi;
				kuanginfo.data[msg.kuangid].timecd=msg.timecdkuang;
				kuanginfo.data[msg.kuangid].timestart=System.currentTimeMillis();
				if(msg.kuangid==kuanginfo.playerindex)
				{
					if(msg.kuangplayerid!=Long.parseLong(User.instance.getuserid()))
						kuanginfo.playerindex=-1;
					else
						kuanginfo.playerindex=msg.kuangid;
				}
				else if(msg.kuangplayerid==Long.parseLong(User.instance.getuserid()))
					kuanginfo.playerindex=msg.kuangid;
			}
			break;
		case 3:
			if(qvyuinfo!=null)
			{
				// Applied only when the message's region and item match the loaded one.
				if(qvyuinfo.qvyuid==msg.cityqvyuid&&qvyuinfo.qvyuitemid==msg.cityqvyuposid)
				{
					boolean add = false;
					for(int i=0;i<qvyuinfo.citys.size();i++)
					{
						// The list is read through User.instance.gameinfo, so this assumes this
						// object is that instance.
						QvYuCityInfo cityinfo = (QvYuCityInfo) User.instance.gameinfo.qvyuinfo.citys
								.elementAt(i);
						// The city list is sorted by pos. A city with playerid 0 is never
						// inserted, so such an update only removes the entry at its pos. With
						// positions [1,4,8], pos 4 with playerid 0 removes index 1, and pos 6 with
						// an owner goes in at index 2.
						if (cityinfo.pos > msg.citypos) {
							add = true;
							if(msg.city.playerid!=0)
								qvyuinfo.citys.insertElementAt(msg.city,i);
							break;
						}
						else if(cityinfo.pos==msg.citypos)
						{
							add = true;
							qvyuinfo.citys.removeElementAt(i);
							if (msg.city.playerid != 0)
								qvyuinfo.citys.insertElementAt(msg.city, i);
							break;
						}
					}
					
					if (!add)
					{
						if(msg.city.playerid!=0)
							qvyuinfo.citys.addElement(msg.city);
					}
				}
			}
			break;
		case 4:
			// Out-of-range slot ids are dropped, and a zero duration frees the training general
			// through SetTimeCd.
			if(msg.timecdid>=0&&msg.timecdid<timecds.length)
			{
				User.instance.gameinfo.SetTimeCd(msg.timecdid,
						msg.timecdsec);
			}
			break;
		case 5:
			// Applied only when the message is about this player.
			if(msg.tuanzhanplayerid==playerId)
			{
				tuanzhanid=msg.tuanzhanid;
				tuanzhanstatus=msg.tuanzhanstatus;
			}
			break;
		case 6:
			Debug.println("update npc attack num "+msg.npcattacknum);
			if(scenenpcs!=null)
			{
				for(int i=0;i<scenenpcs.size();i++)
				{
					SceneInfo data=(SceneInfo)scenenpcs.elementAt(i);
					boolean getted=false;
					for(int j=0;j<data.armys.length;j++)
					{
						if(data.armys[j].armyid==msg.npcid)
						{
							data.armys[j].attacknum=msg.npcattacknum;
							data.armys[j].dabai=msg.passnpc;
							getted=true;
							break;
						}
					}
					// Stops after the first army with that id in any scene, so later scenes are
					// not touched.
					if(getted)
						break;
				}
			}
			break;
		case 7: 
			// Unknown general ids are ignored, and only JiangZaiZhi is searched.
			JiangLingInfo jiang=User.instance.gameinfo.GetJiang(msg.jiangId);
			if(jiang==null)
				break;
			jiang.level=msg.jianglevel;
			jiang.jingyan=msg.jiangjingyan;
			jiang.upNeedJingyan=msg.jianglingupneedyan;
			jiang.tadd=msg.jtadd;
			jiang.taddtmp=msg.jtaddtmp;
			jiang.yadd=msg.jyadd;
			jiang.yaddtmp=msg.jyaddtmp;
			jiang.zadd=msg.jzadd;
			jiang.zaddtmp=msg.jzaddtmp;
			break;
		case 8:
			if(worldinfo!=null)
			{
				// Every city with the matching id is updated, since the loop does not stop. The
				// world screen is then redrawn only if it is the current screen.
				for(int cc=0;cc<worldinfo.cityinfos.length;cc++)
				{
					if(worldinfo.cityinfos[cc].id==msg.worldcityid)
					{
						worldinfo.cityinfos[cc].zhanyoulv=msg.worldcityzhanyoulv;
						worldinfo.cityinfos[cc].country=msg.worldcitycontry;
						worldinfo.cityinfos[cc].canxianyi=msg.canqianyi;
						worldinfo.cityinfos[cc].viewable=msg.viewable;
					}
				}
				MyScreen cur=WG.instance.myCanvas.getCurrunt();
				if(cur!=null&&cur instanceof WorldView)
				{
					((WorldView)cur).UpdateCity();
				}
			}
			break;
		}
	}
	
	
	/**
	 * Newest mail goes first. After the insert the oldest is dropped, so the list never passes 30.
	 */
	public void addMail(MailData data)
	{
		if(mails.size()>0)
			mails.insertElementAt(data, 0);
		else
			mails.addElement(data);
		if(mails.size()>30)
		{
			mails.removeElementAt(mails.size()-1);
		}
	}
	public void GiveUpShuChen(long shuchenid)
	{
		if(shuchens!=null)
		{
			for(int i=0;i<shuchens.length;i++)
			{
				if(shuchens[i]==shuchenid)
					shuchens[i]=0;
			}
		}
	}
	
	/**
	 * The trim runs before the insert, so the list settles at 31 entries: at 31 one is removed and
	 * a new one added.
	 */
	public void addXiaoXi(XiaoXi xiaoxi)
	{
		if(xiaoXis.size()>30)
		{
			xiaoXis.removeElementAt(xiaoXis.size()-1);
		}
		xiaoXis.insertElementAt(xiaoxi, 0);
	}
	
	/**
	 * Only the first message with isNew set is checked against the chat filter; the break below
	 * ends the loop whether or not it matched. Any filter value other than 0 to 5 makes this
	 * return false.
	 */
	public boolean checkHavenewMsg()
	{
		for(int i=0;i<xiaoXis.size();i++)
		{
			XiaoXi info=(XiaoXi)xiaoXis.elementAt(i);
			if(info.isNew)
			{
				switch(User.instance.gameinfo.chatshowsetting)
				{
				case 0:	
					return true;
				case 1:
					if(info.type==1)
					{
						
						return true;
					}
					break;
				case 2:
					if(info.type==0)
					{
						return true;
					}
					break;
				case 3:
					if(info.type==0&&info.rectype==0)
					{
						return true;
					}
					break;
				case 4:
					if(info.type==0&&info.rectype==1)
					{
						return true;
					}
					break;
				case 5:
					if(info.type==0&&info.rectype==2)
					{
						return true;
					}
					break;
				}	
				break;
			}
		}
		return false;
	}
	
	public void NotifyReadmsg()
	{
		for(int i=0;i<xiaoXis.size();i++)
		{
			XiaoXi info=(XiaoXi)xiaoXis.elementAt(i);
			info.isNew=false;
		}
	}
	public int jiangQiangXunNeedYouxibi;
	/**
	 * Uses a substring match, so part of a name also counts as a match.
	 */
	public boolean checkJiangZaiZhi(String name)
	{
		for(int i=0;i<JiangZaiZhi.size();i++)
		{
			JiangLingInfo info=(JiangLingInfo)JiangZaiZhi.elementAt(i);
			if(info.name.indexOf(name)!=-1)
			{	
				return true;
			}
		}
		return false;
	}
	/**
	 * Walks buildings in row-major order and returns the level of the first built cell of that
	 * type, or 0. With buildingmap[0].length 8 there are 4 columns, and i=6 maps to row 1, column
	 * 2, with its type at buildingmap[1][4].
	 */
	public int GetBuildLevel(int type) {
		int citylie = buildingmap[0].length/2;
		for (int i = 0; i < User.instance.gameinfo.buildings.length; i++) {
			if (User.instance.gameinfo.buildings[i] > 0) {
				int hang = i / citylie;
				int lie = i % citylie;
				int buildtype = User.instance.gameinfo.buildingmap[hang][lie * 2];
				if (buildtype == type) {
					return buildings[i];
				}
			}
		}
		return 0;
	}
	public void UpBuild(int hang,int lie,short nextupmoney)
	{
		// Computes the same flat index that GetBuildLevel uses: with a row length of 8, row 1 and
		// column 2 give 8*1/2+2 = 6.
		int buildpos=buildingmap[0].length*hang/2+lie;
		buildings[buildpos]++;
		// 类型 3 的建筑等级即玩家等级
		if(buildingmap[hang][lie*2]==3)
			playerlevel=buildings[buildpos];
		buildingsupneedmoney[buildpos]=nextupmoney;
	}
	public int fastxunTimecd;
	public int fastxunlevelupneedJungong;
	public int maxZhengShouNum;
	public int maxJunlingNum;
	public int maxZhenLie;
	public int maxZhenHang;
	
	public int liangshijiaoyinum;
	//武将 战法 策略 兵种相关
	public ZhenXingInfo GetZhenXingInfo(short id)
	{
		for(int i=0;i<zhengxings.length;i++)
		{
			if(zhengxings[i].id==id)
				return zhengxings[i];
		}
		return null;
	}
	public boolean qianghuaUp;
	public short npcshuaxinhour;
	public short npcshuaxinminute;
	public int mailingneedyouxibi;
	public int maijianzhulingneedyouxibi;
	public int beiyangneedjungong;
}
