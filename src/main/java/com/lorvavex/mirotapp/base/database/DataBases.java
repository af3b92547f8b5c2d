/*
 * Holds the SQL that creates the errlog table; lid numbers itself, and timestamp takes the insert
 * time when no value is given.
 */
package com.lorvavex.mirotapp.base.database;

import android.provider.BaseColumns;

public final class DataBases {
	 public static final class CreateDB implements BaseColumns {
		public final static String ERR_LOG_CREATE  =
            "create table errlog (" +
                "lid integer primary key autoincrement, " +
                "user_idx integer, " +
            	"idx integer, " +
                "category text, " +
                "content text, " +
                "timestamp DATETIME DEFAULT CURRENT_TIMESTAMP"+
            ")";
	 }

}
