/*
 * Opens the writable "ble.db" database through MyOpenHelper, wraps it in a DaoMaster and returns a
 * fresh DaoSession.
 */
package com.evvetra.dianjian.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseHelper {
	/**
	 * 获取数据库工具对象
	 */
	public static DaoSession initGreenDao(Context context) {
		MyOpenHelper helper = new MyOpenHelper(context, "ble.db");
		SQLiteDatabase database = helper.getWritableDatabase();
		DaoMaster daoMaster = new DaoMaster(database);
		return daoMaster.newSession();
	}
}
