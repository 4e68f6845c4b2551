/*
 * Stacks MyItem rows under an optional label, draws only the rows inside its clip band, and tracks
 * one selected row for key and pointer navigation. refresh must run after items, label, mode or
 * maxH change, because it places every item and builds the page table and clip band that draw,
 * next, previous and process read. In dialog mode with a height limit, the rows are split into
 * pages. Pages are shown by shifting all items by one shared offset, with arrows and a counter in
 * a bottom strip.
 */
package ui;

import data.Rect;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class ListGroup extends MyItem {

	public  static final int modeDialog=0;//显示类似对话框的列表，支持翻页
	public  static final int modeList=1; //显示类似列表的列表 不支持翻页

	private Vector items;
	private Rect leftpos,rightpos;
	private String title;
	/**
	 * Index into items of the selected row, or -1 for none.
	 */
	private int selectIndex = -1;
	private MyImageItem lable;
	private int LID = 3;
	private int IID = 2;
	/**
	 * Height limit used for dialog-mode paging; -1, as set by init, turns page splitting off.
	 */
	private int maxH;	
	private int pagetextw;
	private int curpage,maxpage;
	private int mod;		//列表显示模式	0:类似对话框的列表		1:类似普通列表
	/**
	 * Evaluated once when the class is initialised, so WGUntill.imgMoveleft must already be loaded
	 * then.
	 */
	public static int bottomH=WGUntill.imgMoveleft.getHeight()+4;				//翻页时底部的高度
	/**
	 * Shared by every list; each init overwrites it with the current font height, which next and
	 * previous return as a scroll step.
	 */
	private static int scrollInstance=10;		//上下滚动时滚动的距离
	
	/**
	 * Offset added on top of tx/ty for the items only; paging changes tyscoll so rows move while
	 * the label stays put.
	 */
	private int txscoll;			//list中的item的滚动距离
	private int tyscoll;

	private ListStateListener listener;
	/**
	 * Integer index of the first item on each page; refresh puts 0 first whenever there are items.
	 */
	private Vector pageIndex;
	
	public ListGroup(int orx, int ory, int showW, MyImageItem lable) {
		txscoll=0;
		tyscoll=0;
		curpage=0;
		maxpage=0;
		init(orx, ory, showW, lable);
	}

	public ListGroup(MyImageItem lable) {
		init(0, 0, WGUntill.SW, lable);
	}

	private void init(int orx, int ory, int showW, MyImageItem lable) {
		mod=modeList;
		maxH=-1;
		items = new Vector();
		left = orx;
		top = ory;
		width = showW;
		this.lable = lable;
		listener=null;
		pageIndex=new Vector();
		scrollInstance=MyImageItem.getFontHeight();
	}

	public void addItem(MyItem item) {
		items.addElement(item);
	}
	
	public void translate(int tx,int ty){
		this.tx = tx;
		this.ty = ty;	
		if(lable!=null)
			lable.translate(tx, ty);
		for (int i = 0; i < items.size(); i++) {
			MyItem item = (MyItem) items.elementAt(i);
			item.translate(this.tx+txscoll,this.ty+tyscoll);
		}
	}

	public void translateItems(int tx,int ty){
		this.txscoll = tx;
		this.tyscoll = ty;	
		for (int i = 0; i < items.size(); i++) {
			MyItem item = (MyItem) items.elementAt(i);
			item.translate(this.tx+txscoll,this.ty+tyscoll);
		}
	}
	
	/**
	 * cliph holds the bottom edge (clipy plus height), not a height, and is compared as a y
	 * coordinate.
	 */
	public void setClip(int up,int height){
		clipy = top+up;
		cliph = clipy + height;
	}
	
	/**
	 * Keeps selectIndex on the same item: an earlier removal shifts it down by one, removing the
	 * selected item clears it to -1.
	 */
	public void removeItem(MyItem item){
		int index = items.indexOf(item);
		if (index >= 0) {
			items.removeElementAt(index);
			if (index < selectIndex)
				selectIndex--;
			else if (index == selectIndex)
				selectIndex = -1;
			refresh();
		}
	}
	
	public void refresh() {
		int y = top;
		int lh=0;
		if (lable != null) {
			lable.setLeft(left);
			lable.setTop(top);			
			y += lable.getHeight();
			y += LID;
			lh=lable.getHeight()+LID;
		}
		pageIndex.removeAllElements();
		if(items.size()>0)
			pageIndex.addElement(new Integer(0));
		for (int i = 0; i < items.size(); i++) {
			MyItem item = (MyItem) items.elementAt(i);
			item.setTop(y);
			item.setLeft(left + 2);
			y += (item.getHeight() + IID);
			// A row opens a new page when its bottom, measured from the current page's first row,
			// exceeds maxH minus label height and bottomH; e.g. 200-20-20 leaves 160, so 50-pixel
			// rows with IID 2 at 0, 52, 104, 156 break before the fourth, whose bottom is 206.
			if(mod==modeDialog&&maxH!=-1){
				MyItem lastitem=(MyItem)items.elementAt((Integer)pageIndex.elementAt(pageIndex.size()-1));
				if(item.getTop()+item.getHeight()-lastitem.getTop()>maxH-lh-bottomH){
					pageIndex.addElement(new Integer(i));
				}
			}
		}
		height = y - top;
		if(mod==modeDialog&&pageIndex.size()>0){
			setClip(0, maxH);
			translateItems(txscoll,0);
			curpage=0;
			maxpage=pageIndex.size();			
			pagetextw=WGUntill.font.stringWidth("2/3");			
			// Both arrows and the counter are centred as one block across width, inside the
			// bottomH strip that ends at top+maxH.
			int l=left+(width-WGUntill.imgMoveleft.getWidth()*2-pagetextw)/2;
			int t=top+maxH-bottomH+(bottomH-WGUntill.imgMoveleft.getHeight())/2;		
			leftpos=new Rect();
			leftpos.x=l+1;
			leftpos.y=t;
			leftpos.w=WGUntill.imgMoveleft.getWidth();
			leftpos.h=WGUntill.imgMoveleft.getHeight();
			rightpos=new Rect();		
			rightpos.x=leftpos.w+l+pagetextw+1;
			rightpos.y=t;
			rightpos.w=WGUntill.imgMoveRight.getWidth();
			rightpos.h=WGUntill.imgMoveRight.getHeight();
		}
		else
			setClip(0, height);
	}

	/**
	 * The local cliph shadows the field, so this.cliph is the list's own bottom edge; the saved
	 * clip is restored around the pager.
	 */
	public void draw(Graphics g) {
		int cx=g.getClipX();
		int cy=g.getClipY();
		int cliph=g.getClipHeight();
		int clipw=g.getClipWidth();
		if(mod==modeDialog&&maxpage>1){
			if(lable!=null){
				g.clipRect(left, lable.getScreenY()+lable.getHeight(), width, maxH-bottomH-lable.getHeight());
			}
			else
				g.clipRect(left, getScreenY(), width, maxH-bottomH);
		}
		// Rows are in top-to-bottom order from refresh, so rows ending above the band are skipped
		// and the loop stops at the first one starting below it.
		for (int i = 0; i < items.size(); i++) {
			MyItem item = (MyItem) items.elementAt(i);
			if(lable!=null&&mod==modeDialog&&item.getScreenY()+item.getHeight()<lable.getScreenY()+lable.getHeight())
				continue;
			if(item.getScreenY()+item.getHeight()<clipy)
				continue;
			if(item.getScreenY()>this.cliph)
				break;
			item.setClip(clipy-item.getTop(), this.cliph);
			item.draw(g);
		}
		if(mod==modeDialog&&maxpage>1){
			g.setClip(cx, cy, clipw, cliph);
			if(maxpage>1){
				g.clipRect(left-tx, top+maxH-bottomH-ty, width, bottomH);
				if(curpage>0)
					WGUntill.drawImage(g,WGUntill.imgMoveleft,leftpos.x-tx,leftpos.y-ty);
				else
					WGUntill.drawImage(g,WGUntill.imgMoveleftdia,leftpos.x-tx,leftpos.y-ty);
				if(curpage<maxpage-1)
					WGUntill.drawImage(g,WGUntill.imgMoveRight,rightpos.x-tx,rightpos.y-ty);
				else
					WGUntill.drawImage(g,WGUntill.imgMoverightdia,rightpos.x-tx,rightpos.y-ty);
				StringBuffer buf=new StringBuffer();
				buf.append(curpage+1);
				buf.append("/");
				buf.append(maxpage);
				WGUntill.drawString(g, buf.toString(), leftpos.x-tx+leftpos.w,leftpos.y-ty+(leftpos.h-WGUntill.font.getHeight())/2, 0xffffff);
			}	
			g.setClip(cx, cy, clipw, cliph);
		}
		g.setColor(0, 0, 0);
		if(lable!=null&&lable.getTop()+lable.getHeight()>clipy&&lable.getTop()<this.cliph){
			lable.setClip(clipy-lable.getTop(), this.cliph);
			lable.draw(g);
		}
	}

	public int getSelectIndex() {
		return selectIndex;
	}
	
	/**
	 * Needs a selection; with selectIndex -1, Vector.elementAt throws.
	 */
	public MyItem getSelectItem(){
		return (MyItem)items.elementAt(selectIndex);
	}
	
	public MyItem getItem(int index){
		return (MyItem)items.elementAt(index);
	}

	/**
	 * Ignores out-of-range values, including -1, so this cannot clear the selection. On a real
	 * change it also turns a dialog list to the right page and notifies the listener.
	 */
	public void setSelectIndex(int selectIndex) {
		if(selectIndex<0||selectIndex>=items.size())
			return;
		if(selectIndex!=this.selectIndex)
		{
			if (this.selectIndex != -1) {
				MyItem item = (MyItem) items.elementAt(this.selectIndex);
				item.setSelected(false);
			}
			this.selectIndex = selectIndex;
			if (this.selectIndex != -1) {
				((MyItem) items.elementAt(this.selectIndex)).setSelected(true);
				if(mod==modeDialog)
					refreshpage();
			}
			if (listener != null)
				listener.selectedChange(this.selectIndex);
		}
	}

	public int GetItemSize() {
		return items.size();
	}

	/**
	 * Steps back while the page starts after the selection, then forward while the next page
	 * starts at or before it; pages at 0, 3, 6 with row 7 selected go from page 0 to 2.
	 */
	private void refreshpage(){
		if(pageIndex.size()<=0||selectIndex<0)
			return;
		int index=(Integer)pageIndex.elementAt(curpage);
		while(index>selectIndex){
			prePage();
			index=(Integer)pageIndex.elementAt(curpage);
		}
		while(curpage<pageIndex.size()-1){
			index=(Integer)pageIndex.elementAt(curpage+1);
			if(index>selectIndex)
				break;
			nextPage();
		}
	}
	
	public int size() {
		return items.size();
	}

	public void removeAllItems() {
		items.removeAllElements();
		selectIndex = -1;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
	
	public MyImageItem getLable() {
		return lable;
	}

	public void setLable(MyImageItem lable) {
		this.lable = lable;
	}

	/**
	 * Returns scrollInstance while the selected row's bottom is below the band, without moving.
	 * Otherwise it moves down and returns the old row's height if the new row pokes below the
	 * band, else 0. It returns -1 on a visible last row, and throws on an empty list.
	 */
	public int next() {
		if (selectIndex == -1)
			setSelectIndex(0);
		int update = -1;
		MyItem citem = (MyItem) items.elementAt(selectIndex);
		if (citem.getTop() + citem.getHeight() > cliph)
			update = scrollInstance;
		else if (selectIndex < items.size() - 1) {
			setSelectIndex(selectIndex + 1);
			MyItem nitem = (MyItem) items.elementAt(selectIndex);
			if (nitem.getTop() + nitem.getHeight() > cliph)
				update = citem.getHeight();
			else
				update = 0;
		}
		return update;
	}

	/**
	 * Mirror of next: after moving up, it returns the distance that brings the new row's top to
	 * clipy (clipy 100, top 80 gives 20).
	 */
	public int previous() {
		if (selectIndex == -1)
			setSelectIndex(0);
		int update = -1;
		MyItem citem = (MyItem) items.elementAt(selectIndex);
		if (citem.getTop() < clipy)
			update = scrollInstance;
		else if (selectIndex > 0) {
			setSelectIndex(selectIndex - 1);
			MyItem nitem = (MyItem) items.elementAt(selectIndex);
			if (nitem.getTop() < clipy)
				update = clipy - nitem.getTop();
			else
				update = 0;
		}
		return update;
	}

	public int process() {
		if(isSelectable()==false)
			return 0;
		// A vertical drag of more than 10 pixels starting on the list turns one page, back below
		// -10 and forward above 10.
		if(maxpage>1&&mod==modeDialog){
			if(WGUntill.checkPointerDragged()&&WGUntill.isInDragedStart(getLeft()-tx, getTop()-ty, getWidth(), getHeight())==true){
				WGUntill.getDragDy(true);
				int dy=WGUntill.getDragOrDy();
				if(dy<-10&&curpage>0)
					prePage();
				if(dy>10&&curpage<maxpage-1)
					nextPage();
			}
			// The empty else binds to the inner if, so the right arrow is tested only when the
			// left one was not pressed.
			if(WGUntill.checkPointerPress(leftpos.x-tx, leftpos.y-ty, leftpos.w, leftpos.h, true, true))
				if(curpage>0)
					prePage();
				else
					;
			else if(WGUntill.checkPointerPress(rightpos.x-tx, rightpos.y-ty, rightpos.w, rightpos.h, true, true))
				if(curpage<maxpage-1)
					nextPage();
			if(WGUntill.checkPointerPress(getScreenX(), leftpos.y-ty, getWidth(), rightpos.h, true, true)||WGUntill.checkInCur(getScreenX(), leftpos.y-ty, getWidth(), rightpos.h))
				return 0;
		}
		for (int i = 0; i < items.size(); i++) {
			MyItem item = (MyItem) items.elementAt(i);
			if(mod==modeDialog&&((lable!=null&&item.getScreenY()+item.getHeight()<lable.getScreenY()+lable.getHeight())||(leftpos!=null&&item.getScreenY()>=leftpos.y-ty)))
				continue;
			if (WGUntill.checkPointerSelect(item.getScreenX(),
									item.getScreenY(), item.getWidth(),
										item.getHeight(),true)) 
			{
				setSelectIndex(i);
				if (listener != null)
					listener.userSelect(i);
			}
			else if(WGUntill.checkInCur(item.getScreenX(),
									item.getScreenY(), item.getWidth(),
										item.getHeight()))
			{
				// Hover selects only a fully shown row: not one reaching into the pager strip, nor
				// one whose top is at or above the label's bottom or the list top.
				if(mod==modeDialog){
					boolean cansel=true;
					if(maxpage>1&&leftpos!=null&&item.getScreenY()+item.getHeight()>=leftpos.y-ty)
						cansel=false;
					if(lable!=null){
						if(item.getScreenY()<=lable.getScreenY()+lable.getHeight())
							cansel=false;
					}
					else if(item.getScreenY()<=this.getScreenY())
						cansel=false;
					if(cansel)
						setSelectIndex(i);
				}
				else
					setSelectIndex(i);
			}
			item.process();
		}
		return 0;
	}

	/**
	 * Adds the distance between the first rows of the next and current pages to the item offset;
	 * tops 40 and 200 add 160. Callers check that a next page exists.
	 */
	private void nextPage(){
		int index=(Integer)pageIndex.elementAt(curpage+1);
		MyItem itemnext=(MyItem)items.elementAt(index);
		index=(Integer)pageIndex.elementAt(curpage);
		MyItem itemcur=(MyItem)items.elementAt(index);
		int move=itemnext.getTop()-itemcur.getTop();
		translateItems(txscoll,tyscoll+move);
		curpage++;
	}
	
	private void prePage(){
		int index=(Integer)pageIndex.elementAt(curpage-1);
		MyItem itempre=(MyItem)items.elementAt(index);
		index=(Integer)pageIndex.elementAt(curpage);
		MyItem itemcur=(MyItem)items.elementAt(index);
		int move=itemcur.getTop()-itempre.getTop();
		translateItems(txscoll,tyscoll-move);
		curpage--;
	}

	public void setIID(int iid) {
		this.IID = iid;
	}

	public void setLID(int lid) {
		this.LID = lid;
	}

	public String getID() {
		return null;
	}

	public void clear() {
	
	}
	
	public String toString(){
		return " clipy="+clipy+" cliph="+cliph+" tx="+tx+" ty="+ty+" left="+left+" top="+top
				+" width="+width+" height="+height+" selectindex="+selectIndex+" itemsize="+items.size();
	}

	public ListStateListener getListener() {
		return listener;
	}

	public void setListener(ListStateListener listener) {
		this.listener = listener;
		if(this.listener!=null&&selectIndex>=0&&items.size()>0)
			this.listener.selectedChange(selectIndex);
	}

	public void setMaxH(int maxH) {
		this.maxH = maxH;
	}

	public void setMod(int mod) {
		this.mod = mod;
	}
	
}
