/*
 * Keeps a stack of MyItem dialogs over a screen's own content. paint draws the subclass content,
 * then the dialogs from bottom to top, then the screen mover and the UiStatics overlay items, so
 * later ones appear on top. process runs the dialogs topmost first, then the mover and overlays,
 * and calls the subclass proc last. Events reaching onEvent pass to the assigned dealer, if any.
 */
package ui;

import deals.EventDeal;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;

import main.Debug;

import process.MyEvent;

public abstract class MyScreen implements EventDeal {
	
    protected EventDeal deal=null;
    
    protected abstract void draw(Graphics g);
    protected abstract void proc();	
    public void enter(){}
    public void exit(){}
    public abstract void setTitle(String title);
	public abstract String getTitle();
    public abstract void addCommand(Command comm);
	public abstract void removeCommand(Command comm);
	public abstract void removeAllCommands();
	public abstract void setCommandListener(CommandListener l);
	private Vector dialogs=new Vector();
	
	public abstract Vector getAllCommands();
	public abstract CommandListener getCommandListener();
	/**
	 * Adding an item already on the stack does nothing. The previous top is deactivated only if
	 * the new item is at least as wide and as tall: a 200x100 top is deactivated under a 240x120
	 * item but stays active under a 240x80 one.
	 */
	public void AddDialog(MyItem item)
	{
		boolean same=false;
		for(int i=0;i<dialogs.size();i++)
		{
			if(dialogs.elementAt(i)==item)
			{
				same=true;
				break;
			}
		}
		 if(!same)
		 {
			 if(dialogs.size()>0)
			 {
				 MyItem curItem=(MyItem)dialogs.elementAt(dialogs.size()-1);
				 if(curItem.width<=item.width&&curItem.height<=item.height)
				 {
					 curItem.setActive(false);
					 Debug.println("--------------set dialog active false ");
				 }
			 }
			 
			 dialogs.addElement(item); 
			 ((MyItem)dialogs.elementAt(dialogs.size()-1)).setActive(true);
		 }   
	}
	/**
	 * Clears force on the removed item and reactivates the new top; an empty stack is left alone.
	 */
	public void RemoveLastDialog()
	{
	     if(dialogs.size()>0)
	     {
	    	 ((MyItem)dialogs.elementAt(dialogs.size()-1)).setForce(false);
	    	 dialogs.removeElementAt(dialogs.size()-1); 
	     }
		
         if(dialogs.size()>0)
         {
        	 ((MyItem)dialogs.elementAt(dialogs.size()-1)).setActive(true);
        	 
         }
     }
	public MyItem getLastDialog()
	{
		return dialogs.size()>0?(MyItem)dialogs.elementAt(dialogs.size()-1):null; 
	}
	public boolean checkDialogShowing(MyItem item)
	{
		for(int i=0;i<dialogs.size();i++)
		{
			if((MyItem)dialogs.elementAt(i)==item)
				return true;
		}
		return false;
	}
public void process(){
		for(int i=dialogs.size()-1;i>=0;i--)
		{
			// A dialog's process can remove dialogs, so the index is rechecked against the current
			// size before each access.
			if(i<dialogs.size())
				((MyItem)dialogs.elementAt(i)).process();
		}
		if(screenmover!=null)
			screenmover.process();
		if(UiStatics.xinitem!=null)UiStatics.xinitem.process();
		if(UiStatics.xiaoItem!=null)UiStatics.xiaoItem.process();
		if(UiStatics.chongItem!=null)UiStatics.chongItem.process();
		if(UiStatics.helpitem!=null)UiStatics.helpitem.process();
		proc();
		
	}
	/**
	 * If the item is not on the stack, the vector stays unchanged, but force is still cleared and
	 * the top is reactivated.
	 */
	public void RemoveDialog(MyItem item) {
		   item.setForce(false);
		   dialogs.removeElement(item);
			
	         if(dialogs.size()>0)
	         {
	        	 ((MyItem)dialogs.elementAt(dialogs.size()-1)).setActive(true);
	        	 
	         }
	}
	public EventDeal getDeal() {		
		return deal;
	}
	public void setDeal(EventDeal deal) {
		this.deal=deal;	
	}
	public void paint(Graphics g){
		draw(g);
		for(int i=0;i<dialogs.size();i++)
		{
			((MyItem)dialogs.elementAt(i)).draw(g);
		}
		
		if(screenmover!=null)
			screenmover.draw(g);
		
		if(UiStatics.xinitem!=null)UiStatics.xinitem.draw(g);
		if(UiStatics.xiaoItem!=null)UiStatics.xiaoItem.draw(g);
		if(UiStatics.chongItem!=null)UiStatics.chongItem.draw(g);
		if(UiStatics.helpitem!=null)UiStatics.helpitem.draw(g);
	}	
	@Override
	public void onEvent(MyEvent event) {
		if(deal!=null)
		  deal.onEvent(event);
	}	
	
	private ScreenMover screenmover=null;
	/**
	 * Replaces any existing mover, which is processed and drawn after the dialogs.
	 */
	protected void showScreenMover(ScreeenMoveListener listener,boolean fullscreen)
	{
		screenmover=new ScreenMover(listener,fullscreen);
	}
}
