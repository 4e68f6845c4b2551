/*
 * Persists the application's state in MIDP record stores, where each named store ("userdata",
 * "help", "chargenotdo", "mails", "tongs") keeps its whole content in a single record. Every save
 * method serializes its object into a byte array, opens the store (creating it if absent), then
 * adds the record when the store is empty or overwrites record 1 otherwise. Every load method
 * reads record 1 only when the store has records, so an empty store leaves the target unchanged.
 * Errors are printed and swallowed, never thrown to the caller. The static charge list is an
 * in-memory copy of the "chargenotdo" store and is rewritten in full on each change.
 */
package data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

import process.ProcessHelp;

public class DataStore {

	/**
	 * In-memory list of ChargeNotDo entries; it is filled by getSmsCharge, changed by AddSmsCharge
	 * and RemoveCharge, and written back in full by saveSmsCharge.
	 */
	private static Vector chargedos = new Vector();

	/**
	 * Fills the given User from record 1 of "userdata" through its unserial method; if nothing was
	 * saved yet, the User keeps its current fields.
	 */
	public static void getData(User u) 
	{
		RecordStore rs = null;
		ByteArrayInputStream bin = null;
		try
		{
			rs = RecordStore.openRecordStore("userdata", true);
			if( rs.getNumRecords() != 0 )
			{
				byte[] b = rs.getRecord(1);
				bin = new ByteArrayInputStream(b);
				DataInputStream din = new DataInputStream(bin);
				u.unserial(din);
			}
			
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if( bin != null )
				{
					bin.close();
				}
				if( rs != null )
				{					
					rs.closeRecordStore();
				}
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
	}
	
	public static void saveData(User u)
	{
		RecordStore rs = null;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream( bout );
		
		// A User whose getuserid() returns null is never written, so stored user data from an
		// earlier save stays in place.
		if( u.getuserid() != null )
		{
			try
			{
				u.serial(dout);
				
				byte[] b = bout.toByteArray();
							
				rs = RecordStore.openRecordStore("userdata", true);
				// A new store gets its first record added, and later saves replace record 1, so
				// the store never holds more than one record.
				if( rs.getNumRecords() == 0 )
				{
					rs.addRecord(b, 0, b.length);
				}
				else {
					rs.setRecord(1, b, 0, b.length);
				}			
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
			finally{
				try
				{
					bout.close();		
					if( rs != null )
					{		
						rs.closeRecordStore();
					}
				}
				catch( Exception e )
				{
					e.printStackTrace();
				}
			}
		}		
	}
	
	/**
	 * Stores the help state as one record in "help", using the bytes that help.save writes.
	 */
	public static void saveHelp(ProcessHelp help)
	{
		RecordStore rs = null;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream( bout );
				
		try
		{
			help.save(dout);
			
			byte[] b = bout.toByteArray();
						
			rs = RecordStore.openRecordStore("help", true);
			if( rs.getNumRecords() == 0 )
			{
				rs.addRecord(b, 0, b.length);
			}
			else {
				rs.setRecord(1, b, 0, b.length);
			}			
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		finally{
			try
			{
				bout.close();		
				if( rs != null )
				{		
					rs.closeRecordStore();
				}
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
		
	}
	
	/**
	 * Restores help state from "help" through help.load; this is the read side of saveHelp and
	 * must consume the bytes in the same order.
	 */
	public static void loadHelp(ProcessHelp help)
	{
		RecordStore rs = null;
		ByteArrayInputStream bin = null;
		try
		{
			rs = RecordStore.openRecordStore("help", true);
			if( rs.getNumRecords() != 0 )
			{
				byte[] b = rs.getRecord(1);
				bin = new ByteArrayInputStream(b);
				DataInputStream din = new DataInputStream(bin);
				help.load(din);				
			}
			
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if( bin != null )
				{
					bin.close();
				}
				if( rs != null )
				{					
					rs.closeRecordStore();
				}
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Appends a charge entry and saves at once; duplicates are allowed and are kept as separate
	 * entries.
	 */
	public static void AddSmsCharge(long pid,int monmey,short mid)
	{
		ChargeNotDo cnd = new ChargeNotDo();
		cnd.playerid = pid;
		cnd.monmey = monmey;
		cnd.chargeid = mid;
		
		chargedos.addElement(cnd);
		
		// The stored list is replaced by the in-memory one, so getSmsCharge must run first or
		// earlier stored entries are lost.
		saveSmsCharge();
	}
	
	/**
	 * Removes only the first entry whose player id, amount and charge id all match, then saves
	 * even when nothing matched.
	 */
	public static void RemoveCharge(long pid,int monmey,short mid)
	{
		for( int i = 0;i < chargedos.size();i++ )
		{
			ChargeNotDo cnd = (ChargeNotDo)chargedos.elementAt(i);
			if( cnd.playerid == pid && cnd.monmey == monmey && cnd.chargeid == mid )
			{
				chargedos.removeElementAt(i);
				break;
			}
		}
		
		saveSmsCharge();
	}
	
	/**
	 * Record layout is a short count followed by each entry's own save output, in list order.
	 */
	public static void saveSmsCharge()
	{
		RecordStore rs = null;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream( bout );
				
		try
		{
			// The count is written as 16 bits, so a list of 40000 entries reads back in
			// getSmsCharge as -25536 and loads nothing.
			dout.writeShort(chargedos.size());
			for(int i=0;i<chargedos.size();i++)
			{
				ChargeNotDo cnd = (ChargeNotDo)chargedos.elementAt(i);
				cnd.save(dout);
			}
			
			byte[] b = bout.toByteArray();
						
			rs = RecordStore.openRecordStore("chargenotdo", true);
			if( rs.getNumRecords() == 0 )
			{
				rs.addRecord(b, 0, b.length);
			}
			else {
				rs.setRecord(1, b, 0, b.length);
			}			
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		finally{
			try
			{
				bout.close();		
				if( rs != null )
				{		
					rs.closeRecordStore();
				}
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
	}
	
	public static void getSmsCharge()
	{
		RecordStore rs = null;
		ByteArrayInputStream bin = null;
		try
		{
			rs = RecordStore.openRecordStore("chargenotdo", true);
			// The list is cleared only after the store opens, so a failed open keeps the old
			// entries, while a read error part-way leaves only the entries parsed before it.
			chargedos.removeAllElements();
			if( rs.getNumRecords() != 0 )
			{
				byte[] b = rs.getRecord(1);
				bin = new ByteArrayInputStream(b);
				DataInputStream din = new DataInputStream(bin);
				int len = din.readShort();
				for(int i=0;i<len;i++)
				{
					ChargeNotDo nd = new ChargeNotDo();
					nd.load(din);
					chargedos.addElement(nd);
				}
			}
			
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if( bin != null )
				{
					bin.close();
				}
				if( rs != null )
				{					
					rs.closeRecordStore();
				}
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns the shared Vector itself, so callers' changes affect what the next saveSmsCharge
	 * writes.
	 */
	public static Vector getChargedos()
	{
		return chargedos;
	}
	
	/**
	 * Layout is the player id, a short count, then each MailData's ToData output; only one
	 * player's mails are kept, so saving for another player replaces them.
	 */
	public static void saveMails(long playerid,Vector mails)
	{
		RecordStore rs = null;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream( bout );
				
		try
		{
			dout.writeLong(playerid);
			dout.writeShort(mails.size());
			for(int i=0;i<mails.size();i++)
			{
				MailData cnd = (MailData)mails.elementAt(i);
				cnd.ToData(dout);
			}
			
			byte[] b = bout.toByteArray();
						
			rs = RecordStore.openRecordStore("mails", true);
			if( rs.getNumRecords() == 0 )
			{
				rs.addRecord(b, 0, b.length);
			}
			else {
				rs.setRecord(1, b, 0, b.length);
			}			
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		finally{
			try
			{
				bout.close();		
				if( rs != null )
				{		
					rs.closeRecordStore();
				}
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Clears the caller's Vector and refills it from "mails" through ParseFormData, in stored
	 * order.
	 */
	public static void getMails(long playerid,Vector mails)
	{
		RecordStore rs = null;
		ByteArrayInputStream bin = null;
		try
		{
			rs = RecordStore.openRecordStore("mails", true);
			mails.removeAllElements();
			if( rs.getNumRecords() != 0 )
			{
				byte[] b = rs.getRecord(1);
				
				bin = new ByteArrayInputStream(b);
				DataInputStream din = new DataInputStream(bin);
				long pID = din.readLong();
				// When the stored player id differs, for example mails saved for player 7 and read
				// for player 9, the Vector stays empty.
				if( pID == playerid )
				{					
					int len = din.readShort();
					for(int i=0;i<len;i++)
					{
						MailData md = new MailData();
						md.ParseFormData(din);
						mails.addElement(md);
					}
				}
			}
			
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if( bin != null )
				{
					bin.close();
				}
				if( rs != null )
				{					
					rs.closeRecordStore();
				}
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Writes the TongXunData object's save output as the single record in "tongs".
	 */
	public static void saveTongs(TongXunData txzs)
	{
		RecordStore rs = null;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream( bout );
				
		try
		{
			txzs.save(dout);
			
			byte[] b = bout.toByteArray();
						
			rs = RecordStore.openRecordStore("tongs", true);
			if( rs.getNumRecords() == 0 )
			{
				rs.addRecord(b, 0, b.length);
			}
			else {
				rs.setRecord(1, b, 0, b.length);
			}			
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		finally{
			try
			{
				bout.close();		
				if( rs != null )
				{		
					rs.closeRecordStore();
				}
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Loads "tongs" into the given object through its load method; an empty store leaves the
	 * object unchanged.
	 */
	public static void getTongs(TongXunData txzs)
	{
		RecordStore rs = null;
		ByteArrayInputStream bin = null;
		try
		{
			rs = RecordStore.openRecordStore("tongs", true);
			if( rs.getNumRecords() != 0 )
			{
				byte[] b = rs.getRecord(1);
				bin = new ByteArrayInputStream(b);
				DataInputStream din = new DataInputStream(bin);
				txzs.load(din);				
			}
			
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if( bin != null )
				{
					bin.close();
				}
				if( rs != null )
				{					
					rs.closeRecordStore();
				}
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
	}
}
