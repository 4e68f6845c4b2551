package com.main;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050000;
    }
    public static final class drawable {
        public static final int alert_dialog_icon=0x7f020000;
        public static final int armys=0x7f020001;
        public static final int arrowleft=0x7f020002;
        public static final int arrowright=0x7f020003;
        public static final int arrowsel=0x7f020004;
        public static final int border=0x7f020005;
        public static final int border2=0x7f020006;
        public static final int bottombar=0x7f020007;
        public static final int bubing=0x7f020008;
        public static final int buildings=0x7f020009;
        public static final int button=0x7f02000a;
        public static final int chatsend=0x7f02000b;
        public static final int chongzhi=0x7f02000c;
        public static final int citem=0x7f02000d;
        public static final int citemselect=0x7f02000e;
        public static final int clock=0x7f02000f;
        public static final int cursor=0x7f020010;
        public static final int diaborder=0x7f020011;
        public static final int dialog=0x7f020012;
        public static final int farm=0x7f020013;
        public static final int farmless=0x7f020014;
        public static final int farmmore=0x7f020015;
        public static final int forestsmall=0x7f020016;
        public static final int fujin=0x7f020017;
        public static final int glass=0x7f020018;
        public static final int glass2=0x7f020019;
        public static final int glass2small=0x7f02001a;
        public static final int glasssmall=0x7f02001b;
        public static final int gongjianshou=0x7f02001c;
        public static final int guang=0x7f02001d;
        public static final int guangmore=0x7f02001e;
        public static final int guangsmall=0x7f02001f;
        public static final int help=0x7f020020;
        public static final int hillsmall=0x7f020021;
        public static final int huodong=0x7f020022;
        public static final int icon=0x7f020023;
        public static final int jiangs=0x7f020024;
        public static final int jindukuang=0x7f020025;
        public static final int jins=0x7f020026;
        public static final int kongdi=0x7f020027;
        public static final int lakesmall=0x7f020028;
        public static final int loginback=0x7f020029;
        public static final int logo=0x7f02002a;
        public static final int movedown=0x7f02002b;
        public static final int moveleft=0x7f02002c;
        public static final int moveright=0x7f02002d;
        public static final int moveup=0x7f02002e;
        public static final int nextpage=0x7f02002f;
        public static final int num=0x7f020030;
        public static final int prepage=0x7f020031;
        public static final int qiangbing=0x7f020032;
        public static final int qibing=0x7f020033;
        public static final int qizhi=0x7f020034;
        public static final int qizhi2=0x7f020035;
        public static final int qizhi3=0x7f020036;
        public static final int qvyucity=0x7f020037;
        public static final int sand=0x7f020038;
        public static final int sandsmall=0x7f020039;
        public static final int secneground=0x7f02003a;
        public static final int shushi=0x7f02003b;
        public static final int shuzilogo=0x7f02003c;
        public static final int titlebar=0x7f02003d;
        public static final int topbar=0x7f02003e;
        public static final int touzhiche=0x7f02003f;
        public static final int warsand=0x7f020040;
        public static final int wartitle=0x7f020041;
        public static final int worforest=0x7f020042;
        public static final int worldback=0x7f020043;
        public static final int worldcity=0x7f020044;
        public static final int xiaoxi=0x7f020045;
        public static final int xin=0x7f020046;
        public static final int zhaocesmall=0x7f020047;
    }
    public static final class id {
        public static final int edit=0x7f070000;
        public static final int main=0x7f070001;
    }
    public static final class layout {
        public static final int alert_dialog_text_entry=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class raw {
        public static final int armys=0x7f040000;
        public static final int bingying=0x7f040001;
        public static final int bottombar=0x7f040002;
        public static final int cangku=0x7f040003;
        public static final int city=0x7f040004;
        public static final int dianjiantai=0x7f040005;
        public static final int farm=0x7f040006;
        public static final int guanfu=0x7f040007;
        public static final int guang=0x7f040008;
        public static final int jiangs=0x7f040009;
        public static final int jindus=0x7f04000a;
        public static final int mapfarm=0x7f04000b;
        public static final int mapguang=0x7f04000c;
        public static final int mapqvyu=0x7f04000d;
        public static final int mapsand=0x7f04000e;
        public static final int mapworld=0x7f04000f;
        public static final int minjv=0x7f040010;
        public static final int qvyucity=0x7f040011;
        public static final int scene=0x7f040012;
        public static final int selector=0x7f040013;
        public static final int shangdian=0x7f040014;
        public static final int shichang=0x7f040015;
        public static final int shuyuan=0x7f040016;
        public static final int topbar=0x7f040017;
        public static final int worldcity=0x7f040018;
        public static final int yinku=0x7f040019;
    }
    public static final class string {
        public static final int alert_dialog_cancel=0x7f060003;
        public static final int alert_dialog_ok=0x7f060002;
        public static final int alert_dialog_text_entry=0x7f060001;
        public static final int app_name=0x7f060000;
    }
}
