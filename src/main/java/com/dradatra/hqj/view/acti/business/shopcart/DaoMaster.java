/*
 * Registers both cart DAO classes with greenDAO under one schema version, and creates or drops
 * their tables together. newSession hands every session the same DAO configs. DevOpenHelper builds
 * the tables on first open. On any version change it drops both tables and rebuilds them, so
 * stored cart rows are lost.
 */
package com.dradatra.hqj.view.acti.business.shopcart;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 购物车数据库：建表并创建DaoSession
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes DevOpenHelper.onUpgrade run on existing installs, which deletes all cart
     * data.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        // The goods table is created first and dropped first; the two stay paired in both methods.
        ShopCartGoodsItemDao.createTable(db, ifNotExists);
        ShopCartItemDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        ShopCartGoodsItemDao.dropTable(db, ifExists);
        ShopCartItemDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ShopCartGoodsItemDao.class);
        registerDaoClass(ShopCartItemDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses a session identity scope, so an entity loaded twice by key in
        // one session comes back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 首次打开时建表；升级时删表重建
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is enough here, since a freshly created database has no tables yet.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Version numbers are ignored: any upgrade path drops both tables and rebuilds from
            // scratch.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
