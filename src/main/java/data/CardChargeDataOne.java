/*
 * A charge option extended with a main type, a subtype and a URL.
 */
package data;

public class CardChargeDataOne extends ChargeDataOne {
	
	public int maintype;
	public String subtype;
	public String url;

}
