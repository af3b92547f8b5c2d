/*
 * Reads a database that ships in the app's assets and is copied to files/db/miro_db.db.
 * initializeDb must run before the first getInstance call, because the constructor opens whatever
 * file is at that path, and opening a missing file creates an empty database. One shared instance
 * answers three queries: the control rows for a device type and connection type, the option lists
 * for a UI name in the language captured at construction, and the time zone list.
 */
package com.lorvavex.mirotapp.base.database;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvavex.mirotapp.app.device.device_reg.dlg.TimeZone;
import com.lorvavex.mirotapp.base.ctrl.UICtrlItem;
import com.lorvavex.mirotapp.base.ctrl.UIListItem;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SQLDataSys{
	private static SQLDataSys sSysData     = null;
	private        SQLiteDatabase mDB      = null;

	/**
	 * Raising this value makes the next initializeDb copy the file again, because the stored
	 * version no longer matches.
	 */
	private static final Integer DB_VER    = 10;
	private static final String DATABASE_NAME = "miro_db.db";

	/**
	 * Captured once, in the constructor, so a language change later does not reach getDlgListData.
	 */
	private String systemLang = "";


	/**
	 * The first caller's context builds the instance; later calls ignore their argument.
	 */
	public static SQLDataSys getInstance(Context oContext){	
		if(sSysData == null)
			sSysData = new SQLDataSys(oContext);		
		
		return sSysData;
	}
	
	
	public static void initializeDb(Context oContext){
		if(oContext == null) return;
		File file = null;
		AssetManager assetManager = null;


		String workingDir = oContext.getFilesDir().getPath();
		String dbLoc = "/db";
		String path = workingDir + dbLoc;
		String filePath = path + "/" + DATABASE_NAME;

		file = new File(path);
		// The directory has to exist before the file can be created inside it.
		if(file.exists() == false) file.mkdirs();

		file = new File(filePath);
		assetManager = oContext.getResources().getAssets();

		// copy the bundled database when it is missing or its stored version differs
		if(file.length() <= 0 || ShareData.getSharInt(oContext, "MAIN_DB_VER", "SUB_DB_VER") != DB_VER){

			try{
				InputStream oInput = assetManager.open("db/" + DATABASE_NAME,AssetManager.ACCESS_BUFFER);
		
				byte[] oBuffer = new byte[oInput.available()];
				oInput.read(oBuffer);
				oInput.close();
		
				file.createNewFile();
				FileOutputStream oOutput = new FileOutputStream(file);
				oOutput.write(oBuffer);
				oOutput.close();
			
				// The version is stored only after the write completes, so an IOException leaves
				// the old value and the copy is tried again next time.
				ShareData.setSharInt(oContext, "MAIN_DB_VER", "SUB_DB_VER", DB_VER);

			
			}catch (IOException e){
				e.printStackTrace();
			}
		}
	}



	public SQLDataSys(Context oContext) {
		if(mDB == null){
			try{
				systemLang = oContext.getResources().getConfiguration().locale.getLanguage();

				String workingDir = oContext.getFilesDir().getPath();
				String dbLoc = "/db";
				String path = workingDir + dbLoc;
				String filePath = path + "/" + DATABASE_NAME;

				mDB = oContext.openOrCreateDatabase(filePath, 0, null);
			} catch (Exception e) {
				// Any failure while reading the locale or opening the file ends the process.
				System.exit(0);
			}
		}
	}
	
	
	public void getUiData(ArrayList<UICtrlItem> aryList, String device_type, int dv_CmdCtr_type) throws Exception{
		Cursor mCursor = null;
		try{
			// The caller's list is emptied first; if the query throws, the list may hold only some
			// of the rows.
			aryList.clear();
			String q_device_type = device_type == null ? "NR08" : device_type;
			// The connection type goes into the SQL through %d, and the device type is bound as a
			// parameter. devinfo is inner-joined to ui_info on dvid, then left-joined to ui_type
			// on ui_name, so rows with no ui_type match are still returned. Rows come back in
			// ascending sort order.
			String que =
					String.format(
						"select * from(" +
							"select * from devinfo as A inner join ui_info as B on A.dvid = B.dvid " +
							"where device_type = ? and conType = %d" +
						") as C " +
						"left join ui_type as D " +
						"on C.ui_name = D.ui_name order by sort asc",
						dv_CmdCtr_type);


			mCursor = mDB.rawQuery(que, new String[]{q_device_type});

			while(mCursor.moveToNext()){
				UICtrlItem item = new UICtrlItem();
				String ui_name = mCursor.getString(mCursor.getColumnIndex("ui_name"));
				// Rows without a UI name are skipped rather than added as empty items.
				if(ui_name == null || ui_name.isEmpty())
					continue;
				item.setUI_NAME(ui_name);
				item.setUI_TYPE(mCursor.getInt(mCursor.getColumnIndex("ui_type")));
				aryList.add(item);
			}
		}finally{
			if(mCursor != null)
				mCursor.close();
		}
	}
	
	public ArrayList<UIListItem> getDlgListData(String device_type, String ui_name, boolean isSchedule) throws Exception{
		ArrayList<UIListItem> aryList = new ArrayList<>();
		Cursor mCursor = null;
		try{
			String txtField ="";
	        // Only the "ko" language reads text_kor; every other language reads text_en.
	        if(systemLang.equals("ko"))
				txtField = "text_kor";
	        else
		        txtField = "text_en";


			String que;
			// Outside the schedule screen, rows with a non-zero sch_use are left out; the schedule
			// query returns all of them.
			if(isSchedule == false) {
				que = String.format("select %s, value from uilist where " +
								"device_type = ? and " +
								"ui_name = ? and sch_use = 0 " +
								"order by ulid asc",
						txtField);
			}else{
				que = String.format("select %s, value from uilist where " +
								"device_type = ? and " +
								"ui_name = ? " +
								"order by ulid asc",
						txtField);
			}

			// String.valueOf turns a null ui_name into the text "null", which is then matched like
			// any other name.
			mCursor = mDB.rawQuery(que, new String[]{
					device_type == null ? "NR08" : device_type,
					String.valueOf(ui_name)});

			while(mCursor.moveToNext()){
				UIListItem item = new UIListItem();

				item.setText(mCursor.getString(mCursor.getColumnIndex(txtField)));
				item.setValue(mCursor.getInt(mCursor.getColumnIndex("value")));

				aryList.add(item);
			}
		}finally{
			if(mCursor != null)
				mCursor.close();
		}
		return aryList;
	}
	
	public ArrayList<TimeZone> getTimeZone() throws Exception{
		ArrayList<TimeZone> aryList = new ArrayList<TimeZone>();
		Cursor mCursor = null;
		try{

			String que =
					String.format(
							"select * from timezone order by CAST(zone_id as int) asc");

			mCursor = mDB.rawQuery(que, null);

			while(mCursor.moveToNext()){
				TimeZone item = new TimeZone();
				item.setZone_id(mCursor.getInt(mCursor.getColumnIndex("zone_id")));
				item.setCountry_code(mCursor.getString(mCursor.getColumnIndex("country_code")));
				item.setZone_name(mCursor.getString(mCursor.getColumnIndex("zone_name")));
				aryList.add(item);
			}
		}finally{
			if(mCursor != null)
				mCursor.close();
		}

		return aryList;
	}

	
}
