/*
 * Shows a recharge form whose fields depend on maintype. Type 0 asks for card number, password and
 * amount and shows a note; type 1 asks only for a password; any other type shows just the confirm
 * and back buttons. updatePos places all fields in fixed rows, and setButtonDeal sends both button
 * presses to onEvent. On confirm, onEvent checks the inputs, packs them with maintype, subtype and
 * url into six strings, closes the dialog and forwards the event to the deal set through setDeal.
 */
package ui;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class CardChongItem extends MyItem implements EventDeal,TongXinLuNotify {

    String url;
    int maintype;
    String subtype;
    MyButton buttonback;
    MyButton buttonChong;

    MyInputBox inputKaHao;
    MyInputBox inputJiner;
    TextArea tjiner;
    TextArea tkaohao;

    MyInputBox inputPwd;
    TextArea ttuifangpwd;
    TextArea info;


    public CardChongItem(int showW, int showH, int maintype, String subtype, String url) {
        this.url = url;
        this.maintype = maintype;
        this.subtype = subtype;
        width = showW;
        height = showH;
        buttonback = new MyButton("返回");
        buttonChong = new MyButton("确认");
        inputKaHao = new MyInputBox(MyInputBox.IMText, "请输入卡号", "", 64);
        inputJiner = new MyInputBox(MyInputBox.IMNum, "请输入金额", "", 10);
        tjiner = new TextArea(null, "面值:", getWidth());
        tjiner.setTextColor(11184810);
        tkaohao = new TextArea(null, "卡号:", getWidth());
        tkaohao.setTextColor(11184810);

        inputPwd = new MyInputBox(MyInputBox.IMText, "请输入密码", "", 64);
        ttuifangpwd = new TextArea(null, "密码:", showW);
        ttuifangpwd.setTextColor(11184810);
        info = new TextArea(null, "面值即卡面标的面值，也是本次充值的金额，输入跟面值不一致会导致余额不可用", getWidth() - 4);
        info.setTextColor(16777215);
        setButtonDeal();
    }

    public void draw(Graphics g) {
        g.setColor(3160889);
        g.fillRect(left, top, width, height);
        g.setColor(5528666);
        g.drawRect(left, top, width, height);

        // process goes through the same maintype cases, so it handles exactly the fields drawn
        // here.
        switch (maintype) {
            case 0:
                tkaohao.draw(g);
                tjiner.draw(g);
                inputJiner.draw(g);
                inputKaHao.draw(g);
                info.draw(g);

                inputPwd.draw(g);
                ttuifangpwd.draw(g);
                break;
            case 1:
                inputPwd.draw(g);
                ttuifangpwd.draw(g);
                break;
            default:
                break;
        }
        buttonChong.draw(g);
        buttonback.draw(g);

    }

    public int process() {

        switch (maintype) {
            case 0:
                tkaohao.process();
                tjiner.process();
                inputJiner.process();
                inputKaHao.process();
                info.process();

                inputPwd.process();
                ttuifangpwd.process();
                break;
            case 1:
                inputPwd.process();
                ttuifangpwd.process();
                break;
            default:
                break;
        }

        buttonChong.process();
        buttonback.process();

        return 0;
    }

    public void refresh() {
        tjiner.setClip(clipy, cliph);

        tjiner.refresh();

        buttonback.refresh();
        buttonChong.refresh();

        buttonback.setClip(clipy, cliph);
        buttonChong.setClip(clipy, cliph);

    }

    public void setClip(int top, int down) {
        cliph = down;
        clipy = top;
        tjiner.setClip(top, down);
        buttonback.setClip(top, down);
        buttonChong.setClip(top, down);
        info.setClip(top, down);
        inputJiner.setClip(top, down);
        inputKaHao.setClip(top, down);
        inputPwd.setClip(top, down);
        tkaohao.setClip(top, down);
        ttuifangpwd.setClip(top, down);
    }

    public void setLeft(int left) {
        this.left = left;
        updatePos();
    }

    /**
     * Lays out three label-and-input rows (card number, password, amount) and then the note, with
     * a label column three character widths wide. The rows are the same for every maintype, so in
     * type 1 the password row stays in second place below an empty first row.
     */
    private void updatePos() {

        int bl = left + 2;
        int bt = top + 2;
        tkaohao.setLeft(bl);
        tkaohao.setTop(bt);
        int lw = WGUntill.wordw * 3;
        inputKaHao.setLeft(bl + lw);
        inputKaHao.setTop(bt);
        // The input width leaves room for the label column plus a 10 px margin. The password and
        // amount boxes copy this width, so the card box must be sized first.
        inputKaHao.setWidth(getWidth() - 10 - lw);
        inputKaHao.setHeight(WGUntill.fh);

        // Each row moves down by the input height plus a 5 px gap.
        bt += inputKaHao.getHeight() + 5;

        ttuifangpwd.setLeft(bl);
        ttuifangpwd.setTop(bt);
        inputPwd.setLeft(bl + lw);
        inputPwd.setTop(bt);
        inputPwd.setWidth(inputKaHao.getWidth());
        inputPwd.setHeight(WGUntill.fh);

        bt += inputPwd.getHeight() + 5;

        tjiner.setLeft(bl);
        tjiner.setTop(bt);
        inputJiner.setLeft(bl + lw);
        inputJiner.setTop(bt);
        inputJiner.setWidth(inputKaHao.getWidth());
        inputJiner.setHeight(WGUntill.fh);

        // The step to the note uses the password box height. All three inputs get height
        // WGUntill.fh, so every step is the same.
        bt += inputPwd.getHeight() + 5;
        info.setLeft(bl);
        info.setTop(bt);

        // Buttons sit 2 px above the bottom edge with equal gaps. Example: width 200 with 60-wide
        // buttons gives dis = 26, so confirm is at left + 26 and back at left + 200 - 26 - 60 =
        // left + 114.
        int dis = (width - buttonback.getWidth() * 2) / 3;
        int btop = this.top + getHeight() - 2 - buttonback.getHeight();
        buttonback.setLeft(left + getWidth() - dis - buttonback.getWidth());
        buttonback.setTop(btop);
        buttonChong.setLeft(left + dis);
        buttonChong.setTop(btop);
    }

    public void setTop(int top) {

        this.top = top;
        updatePos();

    }

    public void translate(int x, int y) {
        tjiner.translate(x, y);
        tkaohao.translate(x, y);
        ttuifangpwd.translate(x, y);
        info.translate(x, y);
        inputKaHao.translate(x, y);
        inputPwd.translate(x, y);
        inputJiner.translate(x, y);
        buttonback.translate(x, y);
        buttonChong.translate(x, y);
    }

    public String getID() {
        return null;
    }

    public void setSelected(boolean b) {
        super.setSelected(b);

    }

    public void clear() {

    }

    public void userSelect(int selindex) {
    }

    public String toString() {
        return " left=" + left + " top=" + top + " width=" + width + " height=" + height;
    }

    /**
     * Binds the buttons again after storing the outer deal. They still report to this object,
     * which then forwards to deal.
     */
    public void setDeal(EventDeal deal) {
        super.setDeal(deal);

        setButtonDeal();

    }

    private void setButtonDeal() {
        MyEvent event = new MyEvent();
        buttonback.setDeal(this);
        event.eventId = 168;
        buttonback.setEvent(event);

        MyEvent event1 = new MyEvent();
        buttonChong.setDeal(this);
        event1.eventId = 169;
        buttonChong.setEvent(event1);

    }

    public void onEvent(MyEvent event) {
        switch (event.eventId) {
            // Opens the contacts dialog and passes this object as its TongXinLuNotify.
            case 151: {
                
                UiStatics.ShowTongxunluDialog(this);
                break;
            
            	}
            	
            case 168:
            	
                WG.instance.myCanvas.RemoveLastDialog();
                break;
                
               
            // If a required field is empty, an error box appears and the dialog stays open,
            // because the inner break skips both the removal and the forwarding.
            case 169:
                switch (maintype) {
                    case 0:
                        if (inputJiner.getText().length() == 0 || inputKaHao.getText().length() == 0
                                || inputPwd.getText().length() == 0) {

                            WG.instance.myCanvas.showMsgBox("错误", "输入不能为空", false,
                                    null);
                            break;

                        }
                        // Order of the strings: card number, password, amount, maintype as text,
                        // subtype, url.
                        String[] strs = new String[]{inputKaHao.getText(), inputPwd.getText(),
                                inputJiner.getText(), "" + maintype, subtype, url};

                        event.info = strs;
                        WG.instance.myCanvas.RemoveLastDialog();
                        deal.onEvent(event);
                        break;
                    case 1:
                        if (inputPwd.getText().length() == 0) {

                            WG.instance.myCanvas.showMsgBox("错误", "输入不能为空", false,
                                    null);
                            break;

                        }
                        // Type 1 keeps the same six slots and fills the card-number and amount
                        // slots with "1", so the array shape matches type 0.
                        strs = new String[]{"1", inputPwd.getText(), "1",
                                "" + maintype, subtype, url};

                        event.info = strs;
                        WG.instance.myCanvas.RemoveLastDialog();
                        deal.onEvent(event);
                        break;
                    default:
                        break;
                }

                break;
            
            // Any other id, including 13 and 14 from message boxes, goes to the outer deal
            // unchanged.
            default:
               
                deal.onEvent(event);
                break;
        }
    }

	/**
	 * This is the TongXinLuNotify callback. It puts the name into the password box and the phone
	 * into the card-number box, replacing whatever was typed.
	 */
	public void notifySelected(String name, String phone) {
		inputPwd.setText(name);
		inputKaHao.setText(phone);
	}

}
