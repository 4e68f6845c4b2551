/*
 * Holds the world city table; GetCity scans cityinfos and returns the first city with the given
 * id, or null.
 */
package data;

public class WorldInfo {
    public WorldCityInfo cityinfos[];
    public int playerInCity = -1;
    public int min;//等级需求
	public int max;//等级需求    
	public String shuxings[][];
    
    public WorldCityInfo GetCity(short id){
    	for(int i=0;i<cityinfos.length;i++){
    		if(cityinfos[i].id==id){
    			return cityinfos[i];
    		}
    	}
    	return null;
    }
}
