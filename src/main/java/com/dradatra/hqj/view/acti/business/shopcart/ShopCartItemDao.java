/*
 * Maps ShopCartItem to the SHOP_CART_ITEM table through greenDAO's AbstractDao, keyed by a Long
 * id. Three places must stay in step on column positions: the Properties ordinals, the column
 * order in createTable, and the indexes used to bind and read. The bind index is the ordinal plus
 * one, and the cursor position is offset plus the ordinal. Only the eight scalar fields are
 * stored. On insert SQLite assigns the autoincrement id, and updateKeyAfterInsert writes it back
 * so later updates and deletes find the row.
 */
package com.dradatra.hqj.view.acti.business.shopcart;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHOP_CART_ITEM".
 */
public class ShopCartItemDao extends AbstractDao<ShopCartItem, Long> {

    public static final String TABLENAME = "SHOP_CART_ITEM";

    /**
     * Properties of entity ShopCartItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks Id as primary key, mapped to the '_id' column; the other properties
         * map to upper-case column names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShopID = new Property(1, String.class, "shopID", false, "SHOP_ID");
        public final static Property MemberID = new Property(2, String.class, "memberID", false, "MEMBER_ID");
        public final static Property ShopName = new Property(3, String.class, "shopName", false, "SHOP_NAME");
        public final static Property ShopClassify = new Property(4, int.class, "shopClassify", false, "SHOP_CLASSIFY");
        public final static Property ShopRole = new Property(5, int.class, "shopRole", false, "SHOP_ROLE");
        public final static Property State = new Property(6, int.class, "state", false, "STATE");
        public final static Property Cfshop = new Property(7, String.class, "cfshop", false, "CFSHOP");
    }


    public ShopCartItemDao(DaoConfig config) {
        super(config);
    }
    
    public ShopCartItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does not fail
        // on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three int columns are NOT NULL because their fields are primitives, which readEntity
        // reads with getInt without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_CART_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SHOP_ID\" TEXT," + // 1: shopID
                "\"MEMBER_ID\" TEXT," + // 2: memberID
                "\"SHOP_NAME\" TEXT," + // 3: shopName
                "\"SHOP_CLASSIFY\" INTEGER NOT NULL ," + // 4: shopClassify
                "\"SHOP_ROLE\" INTEGER NOT NULL ," + // 5: shopRole
                "\"STATE\" INTEGER NOT NULL ," + // 6: state
                "\"CFSHOP\" TEXT);"); // 7: cfshop
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_CART_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopCartItem entity) {
        // Statements are reused, so clearing first makes every parameter skipped below for a null
        // value bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns the next autoincrement key on insert.
            stmt.bindLong(1, id);
        }
 
        String shopID = entity.getShopID();
        if (shopID != null) {
            stmt.bindString(2, shopID);
        }
 
        String memberID = entity.getMemberID();
        if (memberID != null) {
            stmt.bindString(3, memberID);
        }
 
        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(4, shopName);
        }
        stmt.bindLong(5, entity.getShopClassify());
        stmt.bindLong(6, entity.getShopRole());
        stmt.bindLong(7, entity.getState());
 
        String cfshop = entity.getCfshop();
        if (cfshop != null) {
            stmt.bindString(8, cfshop);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopCartItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String shopID = entity.getShopID();
        if (shopID != null) {
            stmt.bindString(2, shopID);
        }
 
        String memberID = entity.getMemberID();
        if (memberID != null) {
            stmt.bindString(3, memberID);
        }
 
        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(4, shopName);
        }
        stmt.bindLong(5, entity.getShopClassify());
        stmt.bindLong(6, entity.getShopRole());
        stmt.bindLong(7, entity.getState());
 
        String cfshop = entity.getCfshop();
        if (cfshop != null) {
            stmt.bindString(8, cfshop);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is this entity's first column, found at offset, where its columns begin in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShopCartItem readEntity(Cursor cursor, int offset) {
        // Nullable text columns become null when NULL; int columns are read directly.
        ShopCartItem entity = new ShopCartItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // shopID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // memberID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shopName
            cursor.getInt(offset + 4), // shopClassify
            cursor.getInt(offset + 5), // shopRole
            cursor.getInt(offset + 6), // state
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // cfshop
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShopCartItem entity, int offset) {
        // Refreshes an existing instance with the same mapping, leaving its goods list untouched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShopID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMemberID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShopName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShopClassify(cursor.getInt(offset + 4));
        entity.setShopRole(cursor.getInt(offset + 5));
        entity.setState(cursor.getInt(offset + 6));
        entity.setCfshop(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShopCartItem entity, long rowId) {
        // Stores the SQLite row id as the key; the first insert into a newly created table gives
        // id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShopCartItem entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ShopCartItem entity) {
        // An entity without an id has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
