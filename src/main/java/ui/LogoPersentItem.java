/*
 * Draws a progress frame image with the current number, rendered in digit cells from a sprite
 * strip, plus one more cell from that strip.
 */
package ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import untill.WGUntill;

public class LogoPersentItem extends MyItem {

	private Image imgkuang=WGUntill.createImg("/jindukuang.png");
	private Image imgnum=WGUntill.createImg("/shuzilogo.png");
	private int persent;	

	public LogoPersentItem(){
		width=imgkuang.getWidth();
		height=imgkuang.getHeight();
	}
	
	public void clear() {		
		
	}

	/**
	 * Centres the digits plus the trailing cell in 30 pixels; 42 gives sw 24, digits at left+8 and
	 * left+16, and the cell at offset 80, past the ten digits, at left+24.
	 */
	public void draw(Graphics g) {
		WGUntill.drawImage(g, imgkuang, left, top);
		String num=""+persent;
		int x=left+5;
		int y=top+5;
		int w=30;
		int sw=8*num.length()+8;
		x=x+(w-sw)/2;
		drawNum(g,num,x,y);
		x=x+sw-8;
		WGUntill.drawImage(g, imgnum, x, y,80, 0, 8, 7, false);
	}

	public String getID() {	
		return null;
	}

	public int process() {		
		return 0;
	}

	public void refresh() {
		
	}

	/**
	 * Non-digit characters draw nothing but still take an 8-pixel step.
	 */
	public int drawNum(Graphics g,String num,int x,int y){
		int w=0;		
		for(int i=0;i<num.length();i++){
			char ch=num.charAt(i);
			if(ch>=48&&ch<=57){
				int index=ch-'0';
				WGUntill.drawImage(g, imgnum, x, y, index*8, 0, 8, 7, false);		
			}				
			w+=8;
			x+=8;
		}				
		return w;
	}
	
	public int getPersent() {
		return persent;
	}

	public void setPersent(int persent) {
		this.persent = persent;
	}
	
}
