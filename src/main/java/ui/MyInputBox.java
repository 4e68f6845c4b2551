/*
 * Shows an editable text value drawn on the game canvas and edits it through a native Android
 * dialog. A tap seen in process marks the item selected and posts this object to the canvas view,
 * so run builds the AlertDialog on the UI thread. The mode constant picks both how draw shows the
 * text and the field's input type. onTextChanged caps the field at maxsize characters, OK copies
 * it back into text, and OK, Cancel or dismissal clear selected so a later tap can reopen it.
 */
package ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.main.R;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;

import main.WG;

import untill.WGUntill;

public class MyInputBox extends MyItem implements CommandListener,Runnable,TextWatcher ,DialogInterface.OnDismissListener{

    private String title;
    
	public static final int IMText=0;
	public static final int IMPwd=1;
	public static final int IMNum=2;
	public static final int IMPhone=3;
	private int mode;
	private String text;
	EditText edt;
	
	private int maxsize;	
	public int backcolor=0xFFFFFF;
	public int textcolor=0;
	
	public MyInputBox(int l,int t,int w,int h,int mode,String title,String text,int maxsize)
	{
		super();
		init(l, t, w, h, mode, title, text, maxsize);
	}
	
	public MyInputBox(int mode,String title,String text,int maxsize)
	{
		super();
		init(0, 0, 0, 0, mode, title, text, maxsize);
	}

	private void init(int l, int t, int w, int h, int mode, String title,
			String text, int maxsize) {
		left=l;
		top=t;
		width=w;
		height=h;
		this.mode=mode;
		this.text=text;
		this.maxsize=maxsize;
		this.title=title;
	}

	public void clear() {

	}

	public void draw(Graphics g) {

		// Drawing subtracts the scroll offset tx, ty. Text starts 2 pixels in and is centred on
		// the font height, so height 30 and font height 16 put it at top - ty + 7.
		WGUntill.fillRect(g, left-tx, top-ty, width, height, backcolor);
		
		int l=left+2-tx;
		int t=(height-WGUntill.fh)/2+top-ty;
		if(text!=null)
		{
			switch (mode) {

			case IMNum:
			case IMText:
				int cx=g.getClipX();
				int cy=g.getClipY();
				int cw=g.getClipWidth();
				int ch=g.getClipHeight();
				// The old clip is saved and restored so this text clip does not affect later
				// drawing.
				g.clipRect(l, t, getWidth(), getHeight());
				WGUntill.drawString(g,text, l, t, textcolor);
				g.setClip(cx, cy, cw, ch);
				break;
				
			case IMPwd:
				if(text.length()>0)
				{
					// Six asterisks are shown whatever the length, and nothing when the text is
					// empty.
					WGUntill.drawString(g,"******", l, t, textcolor);
				}
				break;	
				
			case IMPhone:
				WGUntill.drawString(g,text, l, t, textcolor);
				break;	
			}
		}
		
	}

	public String getID() {
		return null;
	}

	public int process() {
		// The selected flag keeps a second tap from posting another dialog while one is open.
		if(WGUntill.checkPointerSelect(getScreenX(), getScreenY(), getWidth(), getHeight(),true)) { 
			if(!selected)
			{
				selected=true;
				WG.instance.myCanvas.getView().post(this);
			}
		}
		return 0;
	}

	public void refresh() {

	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public void run() {
        LayoutInflater factory = LayoutInflater.from(WG.instance.context);
        final View textEntryView = factory.inflate(R.layout.alert_dialog_text_entry, null);
        edt=((EditText)textEntryView.findViewById(R.id.edit));
        edt.addTextChangedListener(this);
        // The listener is already attached, so an initial text longer than maxsize is cut too.
        if(text!=null)
        	edt.setText(text);
        switch (mode) {

		case IMNum:  
			edt.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case IMText: 
			edt.setInputType(InputType.TYPE_CLASS_TEXT);
			break;
		case IMPwd: 
			edt.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
			break;
		case IMPhone:
			edt.setInputType(InputType.TYPE_CLASS_PHONE);
			break;
		}
        AlertDialog.Builder builder=new AlertDialog.Builder(WG.instance.context);
        builder.setIcon(R.drawable.alert_dialog_icon)
            .setTitle(R.string.alert_dialog_text_entry)
            .setView(textEntryView)
            .setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
                // Only OK writes the value back; Cancel keeps the old text.
                public void onClick(DialogInterface dialog, int whichButton) {text=edt.getText().toString();selected=false;}
            })
            .setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {selected=false;}
            });

          AlertDialog dg=builder.create();
          // Closing with the back key runs neither button handler, so onDismiss is what clears
          // selected in that case.
          dg.setOnDismissListener(this);
          dg.show();
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	       // Reads the field instead of s. setText below re-enters this method, but the length
	       // then equals maxsize, so it stops there. With maxsize 4, typing e at the end of abcd
	       // leaves abcd with the cursor at 4.
	       Editable editable=edt.getText();
	       int len=editable.length();  
	       if(len>maxsize)  
	       {  
	           int selEndIndex = Selection.getSelectionEnd(editable);  
	           String str = editable.toString();  
	            //截取新字符串  
	           String newStr=str.substring(0,maxsize);  
	           edt.setText(newStr);  
	           editable = edt.getText();  
	            //新字符串的长度  
	           int newLen=editable.length();  
	           //旧光标位置超过字符串长度  
	           if(selEndIndex>newLen)  
	           {  
	               selEndIndex = editable.length();  
	           }  
	            //设置新光标所在的位置  
	           Selection.setSelection(editable, selEndIndex);  
	        }
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		selected=false;
	}  

}
