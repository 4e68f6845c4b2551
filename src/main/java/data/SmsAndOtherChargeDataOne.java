/*
 * Adds phone number, text and int fields to ChargeDataOne, with no behaviour of its own.
 */
package data;

public class SmsAndOtherChargeDataOne extends ChargeDataOne{
    public String phoneNum;
    public int rishangxian;
    public int yeshangxian;
    public int getYouXiBi;
    public String sendtext;
    public int costMonney;
    public String spinfo;
}
