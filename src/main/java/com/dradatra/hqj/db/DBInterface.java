/*
 * Reads and edits two widget lists, where type 0 means the OUT list and any other value means the
 * IN list.
 */
package com.dradatra.hqj.db;

import com.dradatra.hqj.db.bean.Module;

import java.util.ArrayList;

/**
 * 数据库接口
 */
public interface DBInterface {
	ArrayList<com.dradatra.hqj.db.bean.Module> getWidgetList(int type);
	void removeWidget(int  position,int type);
	void addWidget(Module moudle,int type);
	void exchangeWidget(int type,ArrayList<Module> list);

}
