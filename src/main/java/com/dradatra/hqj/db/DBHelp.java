/*
 * Builds and seeds the SQLite database that holds two ordered lists of widget rows, WIDGETLIST_OUT
 * and WIDGETLIST_IN, each row holding a name, icon path, corner image path and a link. onCreate
 * creates both tables and inserts a fixed set of rows, and onUpgrade drops and rebuilds them the
 * same way. The order of the insert calls sets each row's WIDGET_ID, which DBImpl reads as the
 * display order. DBImpl reads columns by index, so the column order NAME, ICON, CORNOR, PATH after
 * WIDGET_ID must stay as declared.
 */
package com.dradatra.hqj.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelp extends SQLiteOpenHelper {
	
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that already hold an
	 * older database, which resets both tables to the seed rows.
	 */
	private static final int VERSION = 6;
	private static final String DB_NAME = "HEQIJIA";
	/**
	 * AUTOINCREMENT keeps WIDGET_ID rising and never reuses a deleted id, so rows added later
	 * always sort after those already present.
	 */
	private static final String SQL_CREATE_WIDGETLIST_OUT = "CREATE TABLE WIDGETLIST_OUT(WIDGET_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
			"NAME VARCHAR2(20),ICON VARCHAR2(30),CORNOR VARCHAR2(30),PATH VARCHAR2(20))";	
	private static final String SQL_CREATE_WIDGETLIST_IN = "CREATE TABLE WIDGETLIST_IN(WIDGET_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
			"NAME VARCHAR2(20),ICON VARCHAR2(30),CORNOR VARCHAR2(30),PATH VARCHAR2(20))";
	
	/**
	 * Targets WIDGETLIST_OUT, not WIDGETLIST_IN, so it seeds the first row of the OUT list.
	 */
	private static final String SQL_INSERT_WIDGETLIST_WW100_IN = "INSERT INTO WIDGETLIST_OUT(NAME,ICON,CORNOR,PATH) VALUES('物物理财'," +
			"'picture/icon_ww100.png','picture/corner.png','http://www.ww100.cn/')";
	
	private static final String SQL_INSERT_WIDGETLIST_BAIDU_OUT = "INSERT INTO WIDGETLIST_OUT(NAME,ICON,CORNOR,PATH) VALUES('百度'," +
			"'picture/icon_baidu.png','picture/corner.png','http://www.baidu.com')";
	
	private static final String SQL_INSERT_WIDGETLIST_TAOBAO_OUT = "INSERT INTO WIDGETLIST_OUT(NAME,ICON,CORNOR,PATH) VALUES('淘宝'," +
			"'picture/icon_taobao.png','picture/corner.png','http://m.taobao.com')";
	
	private static final String SQL_INSERT_WIDGETLIST_TIANMAO_OUT = "INSERT INTO WIDGETLIST_OUT(NAME,ICON,CORNOR,PATH) VALUES('天猫'," +
			"'picture/icon_tmall.png','picture/corner.png','http://m.tianmao.com')";
	
	private static final String SQL_INSERT_WIDGETLIST_YAMAXUN_IN = "INSERT INTO WIDGETLIST_IN(NAME,ICON,CORNOR,PATH) VALUES('亚马逊'," +
			"'picture/icon_zcn.png','picture/corner.png','http://www.z.cn')";
	
	private static final String SQL_INSERT_WIDGETLIST_JUMEI_IN = "INSERT INTO WIDGETLIST_IN(NAME,ICON,CORNOR,PATH) VALUES('聚美'," +
			"'picture/icon_jumei.png','picture/corner.png','http://www.jumei.com')";
	
	private static final String SQL_INSERT_WIDGETLIST_ALIPAY_OUT = "INSERT INTO WIDGETLIST_OUT(NAME,ICON,CORNOR,PATH) VALUES('支付宝'," +
			"'picture/icon_alipay.png','picture/corner.png','http://www.alipay.com')";
	
	private static final String SQL_INSERT_WIDGETLIST_MEITUAN_OUT = "INSERT INTO WIDGETLIST_OUT(NAME,ICON,CORNOR,PATH) VALUES('美团'," +
			"'picture/icon_mt.png','picture/corner.png','http://www.meituan.com')";	
	
	private static final String SQL_INSERT_WIDGETLIST_NUOMI_IN = "INSERT INTO WIDGETLIST_IN(NAME,ICON,CORNOR,PATH) VALUES('京东商城'," +
			"'picture/icon_jd.png','picture/corner.png','http://www.jd.com')";
	
	private static final String SQL_INSERT_WIDGETLIST_DAZHONG_IN = "INSERT INTO WIDGETLIST_IN(NAME,ICON,CORNOR,PATH) VALUES('携程'," +
			"'picture/icon_xc.png','picture/corner.png','http://www.xiecheng.com')";
	
	private static final String SQL_INSERT_WIDGETLIST_DUSHU_IN = "INSERT INTO WIDGETLIST_IN(NAME,ICON,CORNOR,PATH) VALUES('途牛'," +
			"'picture/icon_tuniu.png','picture/corner.png','http://www.vancl.com')";
	
	private static final String SQL_INSERT_WIDGETLIST_HUAFEI_IN = "INSERT INTO WIDGETLIST_IN(NAME,ICON,CORNOR,PATH) VALUES('去哪儿'," +
			"'picture/icon_qne.png','picture/corner.png','http://www.qnaer.com')";
	
	private static final String SQL_INSERT_WIDGETLIST_JIPIAO_OUT = "INSERT INTO WIDGETLIST_OUT(NAME,ICON,CORNOR,PATH) VALUES('火车票'," +
			"'picture/icon_huoche.png','picture/corner.png','http://www.12306.cn')";
	
	/**
	 * Gives no PATH, so this row's link column is NULL and getWidgetList returns a null path for
	 * it.
	 */
	private static final String SQL_INSERT_WIDGETLIST_MORE_OUT = "INSERT INTO WIDGETLIST_OUT(NAME,ICON,CORNOR) VALUES('更多'," +
			"'picture/mor.png','picture/corner.png')";

	
	public DBHelp(Context context)
	{
		super(context, DB_NAME, null, VERSION);
	}

	/**
	 * Runs only when no database file exists yet. Both CREATE statements must run before any
	 * insert, and the inserts run in the order that fixes each list's display order.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		//创建表
		db.execSQL(SQL_CREATE_WIDGETLIST_IN);
		db.execSQL(SQL_CREATE_WIDGETLIST_OUT);
		db.execSQL(SQL_INSERT_WIDGETLIST_WW100_IN);
		db.execSQL(SQL_INSERT_WIDGETLIST_BAIDU_OUT);
		db.execSQL(SQL_INSERT_WIDGETLIST_TAOBAO_OUT);
		db.execSQL(SQL_INSERT_WIDGETLIST_TIANMAO_OUT);
		db.execSQL(SQL_INSERT_WIDGETLIST_YAMAXUN_IN);
		db.execSQL(SQL_INSERT_WIDGETLIST_JUMEI_IN);
		db.execSQL(SQL_INSERT_WIDGETLIST_ALIPAY_OUT);
		db.execSQL(SQL_INSERT_WIDGETLIST_MEITUAN_OUT);
		db.execSQL(SQL_INSERT_WIDGETLIST_NUOMI_IN);
		db.execSQL(SQL_INSERT_WIDGETLIST_DAZHONG_IN);
		db.execSQL(SQL_INSERT_WIDGETLIST_DUSHU_IN);
		db.execSQL(SQL_INSERT_WIDGETLIST_HUAFEI_IN);
		db.execSQL(SQL_INSERT_WIDGETLIST_JIPIAO_OUT);
		// This insert runs last, so its row gets the highest WIDGET_ID in WIDGETLIST_OUT.
		// addWidget keeps the highest-id row at the end of that list.
		db.execSQL(SQL_INSERT_WIDGETLIST_MORE_OUT);
	}

	/**
	 * The same rebuild runs for every old version number. Any rows the user added, removed or
	 * reordered are lost, because both tables are dropped and reseeded.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		Log.e("执行表更新操作", "执行表更新操作" +
				"执行表更新操作" +
				"执行表更新操作" +
				"执行表更新操作" +
				"执行表更新操作");
		
		// Each table is dropped before it is recreated, since the CREATE statements have no IF NOT
		// EXISTS and would fail on a table that still exists.
		db.execSQL("drop table WIDGETLIST_IN");
		
		
		db.execSQL("drop table WIDGETLIST_OUT");
		
		db.execSQL(SQL_CREATE_WIDGETLIST_IN);
		db.execSQL(SQL_CREATE_WIDGETLIST_OUT);
		
		// This repeats onCreate's insert sequence in the same order, so an upgraded database gets
		// the same ids and order as a fresh one.
		db.execSQL(SQL_INSERT_WIDGETLIST_WW100_IN);
		db.execSQL(SQL_INSERT_WIDGETLIST_BAIDU_OUT);
		
		db.execSQL(SQL_INSERT_WIDGETLIST_TAOBAO_OUT);
		db.execSQL(SQL_INSERT_WIDGETLIST_TIANMAO_OUT);
		db.execSQL(SQL_INSERT_WIDGETLIST_YAMAXUN_IN);
		db.execSQL(SQL_INSERT_WIDGETLIST_JUMEI_IN);
		db.execSQL(SQL_INSERT_WIDGETLIST_ALIPAY_OUT);
		db.execSQL(SQL_INSERT_WIDGETLIST_MEITUAN_OUT);
		db.execSQL(SQL_INSERT_WIDGETLIST_NUOMI_IN);
		db.execSQL(SQL_INSERT_WIDGETLIST_DAZHONG_IN);
		db.execSQL(SQL_INSERT_WIDGETLIST_DUSHU_IN);
		db.execSQL(SQL_INSERT_WIDGETLIST_HUAFEI_IN);
		db.execSQL(SQL_INSERT_WIDGETLIST_JIPIAO_OUT);
		db.execSQL(SQL_INSERT_WIDGETLIST_MORE_OUT);
		
	}

}
