/*
 * Plain holder of four int fields with no behaviour.
 */
package data;

public class SmsChargeInfo {
     public int curxiaofeiday;
     public int curxiaofeimoth;
     public int rishangxian;
     public int yueshangxian;
}
