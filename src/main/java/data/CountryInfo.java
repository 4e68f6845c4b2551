/*
 * Country record pairing a numeric id with its name.
 */
package data;

public class CountryInfo {
	public int id;
	public String name;
	

}
