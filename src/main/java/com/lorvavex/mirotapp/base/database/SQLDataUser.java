/*
 * Stores error-log entries in a writable SQLite file at BaseConfig.APP_PATH/miro.db through a
 * SQLiteOpenHelper. One shared instance opens the file as soon as it is built. The first open
 * creates the errlog table from DataBases, and a version change drops it and creates it again.
 * Entries are inserted one at a time, read back for the current user from MyInfo, newest first,
 * and deleted by lid. After Release, every call fails inside its own try block until open is
 * called again.
 */
package com.lorvavex.mirotapp.base.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lorvavex.mirotapp.app.csmenu.alrammsg.AlramMsgListItem;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.base.BaseConfig;
import com.lorvavex.mirotapp.util.LogW;

import java.io.File;
import java.util.ArrayList;

public class SQLDataUser{
	/**
	 * Raising this value runs onUpgrade, which discards every stored entry.
	 */
	private final int DATABASE_VERSION    = 1;
	private static SQLDataUser sSqlDataUser = null;
	public SQLDataUser(Context oContext){
		Init(oContext);
	}

	public static SQLDataUser getInstance(Context context){
		if (sSqlDataUser == null)
			sSqlDataUser = new SQLDataUser(context);
		// The first caller's context opens the database; later calls ignore their argument.
		return sSqlDataUser;
	}


	public void Init(Context oContext){
		open(oContext);
	}
    public SQLiteDatabase mDB = null;
	public String DATABASE_NAME = "miro.db";
	private DatabaseHelper mDBHelper;
    public SQLDataUser open(Context oContext) throws SQLException {
        // getWritableDatabase creates the file and runs onCreate the first time it finds no
        // database there.
        mDBHelper = new DatabaseHelper(oContext, BaseConfig.APP_PATH + File.separator + DATABASE_NAME, null,  DATABASE_VERSION );
        mDB = mDBHelper.getWritableDatabase();
        return this;
    }

    /**
     * The helper and the database are both closed and set to null, and the shared instance keeps
     * this closed object. Later inserts return false, reads return false, and deletes only log,
     * until open runs again.
     */
    public void Release() {
		if(mDBHelper != null)
			mDBHelper.close();
		if(mDB != null)
			mDB.close();

    	this.mDB = null;
    	this.mDBHelper = null;    	
    } 	
	
	private class DatabaseHelper extends SQLiteOpenHelper{
        public DatabaseHelper(Context context, String name,
                SQLiteDatabase.CursorFactory factory, int version){
            super(context, name, factory, version);     
        }
	     
        @Override 
        public void onCreate(SQLiteDatabase db){	        	
	        db.execSQL(DataBases.CreateDB.ERR_LOG_CREATE);
        }

        @Override 
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
			// The table is dropped and built again, so no rows carry over.
			db.execSQL("DROP TABLE IF EXISTS errlog");
			onCreate(db);
        }
	}


	public boolean insertErrlog(AlramMsgListItem item){
		boolean bIst = true;

    	try{ 
			String sQuery =
	                "insert into errlog " +
	                    "(user_idx, idx, " +
	                    "category, content, timestamp) " +
	                "values(?, ?, ?, ?, ?)";

    		// String.valueOf stores a null field as the text "null". Because a timestamp is always
    		// passed, the column's CURRENT_TIMESTAMP default is never used.
    		mDB.execSQL(sQuery, new Object[]{
    				item.getUser_idx(), item.getIdx(),
    				String.valueOf(item.getCategory()), String.valueOf(item.getContent()),
    				String.valueOf(item.getTimestamp())});
        }catch(Exception ex){
    		bIst = false;
    		Log.d("", ex.toString());
    	}
    	
    	return bIst;	
	}
	
	
	
	public boolean getErrorLog(Context context, ArrayList<AlramMsgListItem> msgListItems){
		boolean bResult = true;
 		Cursor cursor = null;
 		
 		try{
			// The list is emptied first; if reading fails partway, it holds the rows read so far
			// and the method returns false.
			msgListItems.clear();
			
	 		// date() gives the date part of the timestamp, which is read back below as the "date"
	 		// column.
	 		String dateFormat = "date(timestamp)";



	 		// Only entries whose user_idx matches the current user's index, taken from MyInfo, are
	 		// returned.
	 		String sQuery = String.format(" select *, %s as date "+
	 									   " from errlog"+
	 		                               " where user_idx = %d order by timestamp desc",
 			                               dateFormat,
 			                            MyInfo.getInstance(context).getUser_idx());
	 		
			cursor = mDB.rawQuery(sQuery, null);
			if(cursor != null){
			    while (cursor.moveToNext()){
	                AlramMsgListItem item = new AlramMsgListItem();
	                
	                item.setLid(cursor.getInt(cursor.getColumnIndex("lid")));
					item.setUser_idx(cursor.getInt(cursor.getColumnIndex("user_idx")));
					item.setIdx(cursor.getInt(cursor.getColumnIndex("idx")));
	                item.setCategory(cursor.getString(cursor.getColumnIndex("category")));
	                item.setContent(cursor.getString(cursor.getColumnIndex("content")));
					item.setTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
	                item.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    msgListItems.add(item);
                }
			}
		}catch (Exception e){
			LogW.log("", e);
 			bResult = false;
 		}finally{
 			if(cursor != null && !cursor.isClosed())
 				cursor.close();
 		}
		return bResult;
    }


	/**
	 * lids is placed unchanged inside the IN list, so it must be comma-separated lid values; "3,7"
	 * deletes entries 3 and 7. Failures are only logged, and the caller is not told.
	 */
	public void deleteErrLog(String lids){
		try{
			String sQuery =
					String.format(
							"delete from errlog " +
									"where lid in (%s)",
							lids);
	    	mDB.execSQL(sQuery);												
		}catch (Exception e){
			LogW.log("", e);
	 	}

	}

	
}
