/*
 * Wraps text to a fixed width and draws it, with an optional icon at the top left, background
 * fill, centring of a single line and an optional cap on line count that ends the last line with
 * "...". refresh does the layout: it records in nextHorizontalIndex the character index where each
 * line ends, and it sets height. draw walks those indexes, skipping lines above clipy+top and
 * stopping below the clip. setText and setIcon rerun refresh, but setMaxNumHorizontal and
 * setFormat do not, so height follows a new cap only after the next refresh.
 */
package ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import untill.WGUntill;

public class TextArea extends MyItem {

	public static final int T_LABLE = 0;
	public static final int T_ITEM = 1;
	public static final int F_LEFT = 0;//对齐方式
	/**
	 * 居中
	 */
	public static final int F_CENTER = 1;
	private static final String suspensionPoints = "...";	
	
	private static final  int distance = 1;//	水平、垂直 文字之间的距离　
	
	/**
	 * Fixed line step for both layout and drawing: the font height plus one pixel.
	 */
	public static final int fh = (int)(WGUntill.font.getHeight())+1;
	public static final int black = 0;
	public static final int grey = 0x555555;
	
	/**
	 * 每行结束（下一行开头）的字符索引
	 */
	private int[] nextHorizontalIndex;
	private Image icon;//图标
	private String text;
	/**
	 * Horizontal gap between the icon and the text; it is also the top padding of the text when an
	 * icon is present.
	 */
	private int distanceOfIronAndText = 2;
	
	/**
	 * 水平行数
	 */
	private int numHorizontal;
	/**
	 * 垂直列数
	 */
	private int numVertical;
	/**
	 * 最大行数
	 */
	private int maxNumHorizontal;
	private int backColor;
	/**
	 * 字符串样式 
	 */
	private int format;
	/**
	 * 目录结构使用。0标题，1子目录
	 */
	private int type;
	
	private String ID;
	private int textColor;
	
	private int selectcolor = 0xe8f2fe;
	public TextArea() {
		this.create(null ,null,0,-1);
	}
	public TextArea(Image icon,String text,int showW){
		this.create(icon ,text,showW,-1);
	}
	public TextArea(Image icon,String text,int showW,int numHorizontal){
		this.create(icon ,text, showW,numHorizontal);
	}
	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}
	
	/**
	 * A numHorizontal of -1 means no cap. The value is stored as maxNumHorizontal, while the
	 * line-count field itself starts at 0.
	 */
	private void create(Image icon,String text,int showW,int numHorizontal ){
		this.numHorizontal = 0;
		this.numVertical = 0;
		this.text = text;
		this.icon = icon;
		this.width = showW;
		maxNumHorizontal = numHorizontal;
		this.format = F_LEFT;
		backColor = -1;
		refresh();
	}
	public Image getIcon() {
		return icon;
	}
	public void setIcon(Image icon) {
		this.icon = icon;
		refresh();
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
		refresh();
	}
	/**
	 * With no array yet it makes one of exactly length slots; otherwise it grows by length and
	 * keeps the old entries at their positions.
	 */
	private void increaseHorizontalIndex(int length){
		if (nextHorizontalIndex==null) {
			nextHorizontalIndex = new int[length];
		}else {
			int[] buffer = new int[nextHorizontalIndex.length+length];
			System.arraycopy(nextHorizontalIndex, 0, buffer, 0, nextHorizontalIndex.length);
			nextHorizontalIndex = buffer;
		}
	}
	@Override
	public void refresh() {
		// With null or empty text no layout is done and height is kept; the icon check and clip
		// reset below still run.
		if (text!=null&&text.length()>0) {
			int doiat = 0;
			int w, h;
			int iw = 0;
			int ih = 0;
			nextHorizontalIndex = null;
			numHorizontal = 0;
			numVertical = 0;
			w = 0;
			h = 0;
			int index = 0;
			doiat=0;
			iw=0;
			ih=0;
			if (icon!=null) {
				doiat = distanceOfIronAndText;
				iw = icon.getWidth();
				ih = icon.getHeight();
			}
			
			// The first line starts after the icon and gap, and h starts at the gap, to match
			// where draw puts the first line.
			w += iw+doiat;
			h += doiat;
			increaseHorizontalIndex(100);
			//判断截断的字符串
			char[] chars = text.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				// A newline's own index closes the line (draw skips that character later). The
				// next line stays indented while h is still within the icon's height, and
				// otherwise starts at 0.
				if(chars[i]=='\n'){
					
					nextHorizontalIndex[index] = i;
					index++;
					h+=fh;
					if (h<ih+doiat) {
						w = iw+doiat;
					}else{
						w = 0;
					}
					
				}else{
					w+=WGUntill.font.charWidth(chars[i]);
					// The character that overflows opens the next line, so w restarts at its
					// width. E.g. width 50 with 12-pixel characters: after 4 characters w is 48,
					// the 5th makes 60, index 4 is recorded and w becomes 12.
					if (w>width) {
						nextHorizontalIndex[index] = i;
						index++;
						h+=fh;
						if (h<ih+doiat) {
							w = iw+doiat+WGUntill.font.charWidth(chars[i]);
						}else{
							w = WGUntill.font.charWidth(chars[i]);
						}				
					}
				}

				// Grows by 100 whenever the array is full, so the next break always has a slot.
				if (index>=nextHorizontalIndex.length) {
					increaseHorizontalIndex(100);	
				}					

			}
			// Adds chars.length as the end of the last line; text with no breaks ends up with one
			// entry.
			if ((index>0&&nextHorizontalIndex[index-1]<chars.length) ||index==0) {
				if (index>=nextHorizontalIndex.length) {
					increaseHorizontalIndex(1);	
				}
				
				nextHorizontalIndex[index] = chars.length;
				index++;
			}
			// Trims the array so its length equals the line count, which draw and the height below
			// rely on.
			if (index<nextHorizontalIndex.length) {
				int[] buffer = new int[index];
				System.arraycopy(nextHorizontalIndex, 0, buffer, 0, buffer.length);
				nextHorizontalIndex = buffer;
			}
			// E.g. 5 lines with a cap of 3 and fh 13 give height 39; with no cap (-1) all 5 lines
			// count, giving 65.
			if (maxNumHorizontal!=-1&&maxNumHorizontal<nextHorizontalIndex.length) {
				height = maxNumHorizontal*fh;
			}else{
				height = nextHorizontalIndex.length*fh;
			}
		}
		
		// An icon taller than the text decides the height.
		if (icon!=null&&height<icon.getHeight()) {
			height = icon.getHeight();
		}
		
		// The clip is reset to the whole area, so a clip set before refresh is replaced here.
		setClip(0, height);
	}

	@Override
	public void draw(Graphics g) {
		int ca = g.getColor();
		int doiat=0,iw=0,ih=0;
		if (selected||backColor!=-1) {
			int h ,y;
			if (selected) {
				g.setColor(selectcolor);
			}else g.setColor(backColor);
			
			if (height>cliph) {
				h = cliph;
			}else{
				h = height;
			}
			// The fill starts at clipy when the clip begins below top, and its height is cut to
			// what remains of the item from there.
			if (clipy>top) {
				y = clipy;
			}else{
				y = top;
			}
			
			g.fillRect(left-tx,y-ty, width, Math.min(h, top+height-y));
			g.setColor(textColor);
		}		
		//画图标
		if (icon!=null) {
			doiat = distanceOfIronAndText;
			iw = icon.getWidth();
			ih = icon.getHeight();
			if (ih>clipy) {
				g.drawImage(icon, left-tx, top-ty,
						1);
			}
			
		}
		
		//进行文字描述
		if (text!=null&&text.length()>0) {
			g.setColor(textColor);
			int x=0,y=0;
			x = left+doiat+iw;
			y = top+doiat;
			
			int index=0;
			char[] chars = text.toCharArray();
			//只画一行，居中
			if (format==F_CENTER&&nextHorizontalIndex.length==1) {
				x = left+doiat+iw+(width-doiat-iw-WGUntill.font.charsWidth(chars, 0, nextHorizontalIndex[0]))/2;
			}
			if (maxNumHorizontal!=-1&&maxNumHorizontal<nextHorizontalIndex.length) {
				for (int i = 0; i < maxNumHorizontal; i++) {
					
					// Lines above clipy+top are not drawn, but index still advances, so clipy acts
					// as an offset from top.
					if (y>=clipy+top) {
						// A line that starts at a recorded newline skips that character.
						if (chars[index]=='\n') {
							index++;
						}
						if (index<=nextHorizontalIndex[i]) {	
							// On the last allowed line the final three characters give way to
							// "...", e.g. "abcdefg" becomes "abcd..."; a line of three characters
							// or fewer is kept whole and then gets "..." added.
							if (i==maxNumHorizontal-1) {
								StringBuffer buf = new StringBuffer();
								String str = new String(chars,index
										,nextHorizontalIndex[i]-index);
								if (str.length()>3) {									
									buf.append(str.substring(0, str.length()-3));
								}else buf.append(str);								
								//拼缀"...";
								buf.append(suspensionPoints);
								
								char[] s = buf.toString().toCharArray();
								WGUntill.drawChars(g, s, 0, s.length,
										x-tx, y-ty, textColor);
							}else

							WGUntill.drawChars(g, chars, index
									,nextHorizontalIndex[i]-index ,x-tx, y-ty,
									textColor );
						}

					}
					y+=fh;
					// Stops once the next line would start past the bottom of the clip.
					if (y>cliph+clipy+top) {
						break;
					}
					// Lines still beside the icon keep the indent; later lines start at left.
					if (y<top+ih+doiat) {
						x = left+doiat+iw;
					}else{
						x = left;
					}
					// The next line begins where this one ended.
					index = nextHorizontalIndex[i];
					
				}
				
			}else{
				for (int i = 0; i < nextHorizontalIndex.length; i++) {
					
					if (y>=clipy+top) {
						if (chars[index]=='\n') {
							index++;
						}
						if (index<=nextHorizontalIndex[i]) {
							
							
							WGUntill.drawChars(g, chars, index
									,nextHorizontalIndex[i]-index ,x-tx, y-ty,
									textColor );
						}

					}
					y+=fh;
					if (y>cliph+clipy+top) {
						break;
					}
					if (y<top+ih+doiat) {
						x = left+doiat+iw;
					}else{
						x = left;
					}
					index = nextHorizontalIndex[i];
					
				}
			}
			
			// The caller's colour is restored only when text was drawn.
			g.setColor(ca);
		}	
	}
	
	public static int getFontHeight() {
		return fh;
	}

	/**
	 * refresh resets this to 0 and nothing here computes it; only the setter changes it.
	 */
	public int getNumHorizontal() {
		return numHorizontal;
	}
	public void setNumHorizontal(int numHorizontal) {
		this.numHorizontal = numHorizontal;
	}
	public int getNumVertical() {
		return numVertical;
	}
	public void setNumVertical(int numVertical) {
		this.numVertical = numVertical;
	}
	public int getMaxNumHorizontal() {
		return maxNumHorizontal;
	}
	/**
	 * This does not rerun refresh, so height keeps the old cap until refresh is called.
	 */
	public void setMaxNumHorizontal(int maxNumHorizontal) {
		this.maxNumHorizontal = maxNumHorizontal;
	}
	@Override
	public String getID() {
	
		return ID;
	}
	public void setID(String id) {
		ID = id;
	}
	public void setBackColor(int backColor) {
		this.backColor = backColor;
	}	
	
	/**
	 * Takes F_LEFT or F_CENTER; centring only applies when the text is one line.
	 */
	public void setFormat(int format) {
		this.format = format;
	}
	
	@Override
	public int process() {
		return 0;
	}
	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}
	@Override
	public void clear() {
		
	}
	@Override
	public String toString() {
		return " text="+text+" numHorizontal="+numHorizontal
		+" numVertical="+numVertical+" left="+left+" top="+top+" width="+width
		+" height="+height+" clipy="+clipy
		+" cliph="+cliph+" tx="+tx+" ty="+ty+" maxNumHorizontal="+maxNumHorizontal
		+" type="+type;
	}
	public void setSelectcolor(int selectcolor) {
		this.selectcolor = selectcolor;
	}
	
}
