/*
 * Reads and rewrites the two widget tables that DBHelp creates. Type 0 selects WIDGETLIST_OUT and
 * any other type selects WIDGETLIST_IN. Each call opens the database and closes it before
 * returning. removeWidget deletes a row by list position and passes it to addWidget, which inserts
 * it into the opposite table, so a removal is really a move between the two lists.
 */
package com.dradatra.hqj.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dradatra.hqj.db.bean.Module;

import java.util.ArrayList;

public class DBImpl implements DBInterface {
	
	private DBHelp dbHelp = null;
	
	public DBImpl(Context context)
	{
		dbHelp = new DBHelp(context);
	}

	@Override
	public ArrayList<Module> getWidgetList(int type) {
		ArrayList<Module> arrayList = new ArrayList<Module>();
		// A fresh handle is opened and closed on every call, so no connection stays open between
		// calls.
		SQLiteDatabase db = dbHelp.getWritableDatabase();
		Cursor c = null;
		if(type == 0)
		{
			c = db.query("WIDGETLIST_OUT", null, null, null, null, null, null);
		}else
		{
			c = db.query("WIDGETLIST_IN", null, null, null, null, null, null);
		}
		// Without an ORDER BY, rows come back in rowid order, which here is WIDGET_ID order.
		// Indexes 1 to 4 map to NAME, ICON, CORNOR, PATH, and index 0 (WIDGET_ID) is skipped.
		while(c.moveToNext())
		{
			String name = c.getString(1);
			String icon = c.getString(2);
			String corner = c.getString(3);
			String path = c.getString(4);
			Module module = new Module(name, icon, corner,path);
			arrayList.add(module);
		}
		c.close();
		db.close();
		return arrayList;
	}

	@Override
	public void removeWidget(int  position, int type) {

		SQLiteDatabase db = dbHelp.getWritableDatabase();
		Cursor cursor = null;
		int widget_id = 0;
		if(type == 0)
		{
			// "LIMIT position,1" skips position rows and returns the next one, so position 0 gives
			// the first row in the list.
			cursor = db.rawQuery("SELECT WIDGET_ID FROM WIDGETLIST_OUT LIMIT "+ position +",1", null);
		}
		else
		{
			cursor = db.rawQuery("SELECT WIDGET_ID FROM WIDGETLIST_IN LIMIT "+ position +",1", null);
		}
		
		//获取到那个实体
		if(cursor.moveToNext()){
			// If position is past the end of the list, widget_id stays 0. No row has id 0, so
			// moduleDel stays null, the DELETE removes nothing, and addWidget does nothing.
			widget_id = cursor.getInt(0);
		}
		Cursor c = null;
		if(type == 0)
		{
			c = db.rawQuery("SELECT * FROM WIDGETLIST_OUT WHERE WIDGET_ID="+ widget_id, null);
		}
		else
		{
			c = db.rawQuery("SELECT * FROM WIDGETLIST_IN WHERE WIDGET_ID="+ widget_id, null);
		}
		Module moduleDel = null;
		if(c.moveToNext())
		{
			String name = c.getString(1);
			String icon = c.getString(2);
			String corner = c.getString(3);
			String path = c.getString(4);
			moduleDel = new Module(name, icon, corner,path);
		}
		
		
		if(type == 0)
		{
			db.execSQL("DELETE FROM WIDGETLIST_OUT WHERE WIDGET_ID="+widget_id);
		}else
		{
			db.execSQL("DELETE FROM WIDGETLIST_IN WHERE WIDGET_ID="+widget_id);
		}
		cursor.close();
		c.close();
		db.close();
		//调用添加入此组件
		addWidget(moduleDel, type);
	}

	@Override
	public void addWidget(Module moudle, int type) {
		if(moudle != null)
		{
			SQLiteDatabase db = dbHelp.getWritableDatabase();			
			if(type == 0)
			{
				// The new row gets the highest WIDGET_ID, so it appears at the end of
				// WIDGETLIST_IN.
				db.execSQL("INSERT INTO WIDGETLIST_IN(NAME,ICON,CORNOR,PATH) VALUES(?,?,?,?)",
						new Object[]{moudle.getName(), moudle.getIcon(), moudle.getCorner(), moudle.getPath()});					
			}else
			{
				//删除最后一项，插入新组件后再把最后一项加回去，使新组件排在最后一项之前
				Cursor c = db.rawQuery("SELECT * FROM WIDGETLIST_OUT ORDER BY WIDGET_ID DESC LIMIT 0,1",null);
				// If WIDGETLIST_OUT has no rows, this branch is skipped and the module is not
				// inserted anywhere.
				if(c.moveToNext())
				{
					String name = c.getString(1);
					String icon = c.getString(2);
					String corner = c.getString(3);
					String path = c.getString(4);
					Module m = new Module(name, icon, corner, path);
					// With a row such as id 14 at the end, that row is deleted, the module is
					// inserted as id 15, and the old last row returns as id 16, so it stays last.
					Cursor cursor = db.rawQuery("SELECT WIDGET_ID FROM WIDGETLIST_OUT ORDER BY WIDGET_ID DESC LIMIT 0,1",null);
					int widget_id = 0;
					if(cursor.moveToNext())
					{
						widget_id = cursor.getInt(0);
					}
					cursor.close();
					db.execSQL("DELETE FROM WIDGETLIST_OUT WHERE WIDGET_ID="+widget_id);
					db.execSQL("INSERT INTO WIDGETLIST_OUT(NAME,ICON,CORNOR,PATH) VALUES(?,?,?,?)",
							new Object[]{moudle.getName(), moudle.getIcon(), moudle.getCorner(), moudle.getPath()});	
					db.execSQL("INSERT INTO WIDGETLIST_OUT(NAME,ICON,CORNOR,PATH) VALUES(?,?,?,?)",
							new Object[]{m.getName(), m.getIcon(), m.getCorner(), m.getPath()});
				}
				
				c.close();
				
			}
			db.close();
		}
		
	}

	/**
	 * Replaces the whole chosen table with list. Rows are inserted in list order and get rising
	 * ids, so getWidgetList returns them in that same order. An empty list leaves the table empty.
	 */
	@Override
	public void exchangeWidget(int type, ArrayList<Module> list) {
		SQLiteDatabase db = dbHelp.getWritableDatabase();
		if(type == 0)
		{
			//清除原有WIDGETLIST_OUT
			db.execSQL("DELETE FROM WIDGETLIST_OUT");					
		}else
		{
			db.execSQL("DELETE FROM WIDGETLIST_IN");					
		}
		//添加新的数据
		for(int i = 0;i<list.size();i++)
		{
			Module m = list.get(i);
			if(type == 0)
			{
				db.execSQL("INSERT INTO WIDGETLIST_OUT(NAME,ICON,CORNOR,PATH) VALUES(?,?,?,?)",
						new Object[]{m.getName(), m.getIcon(), m.getCorner(), m.getPath()});		
			}else
			{
				db.execSQL("INSERT INTO WIDGETLIST_IN(NAME,ICON,CORNOR,PATH) VALUES(?,?,?,?)",
						new Object[]{m.getName(), m.getIcon(), m.getCorner(), m.getPath()});			
			}	
		}
		db.close();
		
	}

}
