/*
 * clone copies another ZhenXingInfo into this one with new strings and new arrays at every level,
 * so later changes to either object do not reach the other. Every string and array in the source,
 * including each posneedlevel row, must be non-null, or the copy throws.
 */
package data;

public class ZhenXingInfo {
	public String name;
	public String info;
	public short id;
    public byte posneedlevel[][];
    public byte level;//秘术数量
    public byte posjiang[];
    
    public void clone(ZhenXingInfo info){
    	name=new String(info.name);
    	this.info=new String (info.info);
    	id=info.id;
    	posneedlevel= new byte[info.posneedlevel.length][];
    	for(int i=0;i<posneedlevel.length;i++){
    		 posneedlevel[i]=new byte[info.posneedlevel[i].length];
    		 for(int j=0;j<posneedlevel[i].length;j++){
    			 posneedlevel[i][j]=info.posneedlevel[i][j];
    		 }
    	}
    	level=info.level;
    	posjiang=new byte[info.posjiang.length];
    	for(int i=0;i<posjiang.length;i++){
    		posjiang[i]=info.posjiang[i];
    	}
    }
}
