/*
 * Maps ShopCartGoodsItem to the SHOP_CART_GOODS_ITEM table for greenDAO. The table is created with
 * ten columns in a fixed order. That order is used as the Property ordinal, as the statement index
 * minus one when values are bound, and as the cursor column offset when values are read, so all
 * four places must change together. Rows are keyed by a Long _id that SQLite assigns on insert;
 * the new id is then written back into the entity.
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
 * DAO for table "SHOP_CART_GOODS_ITEM".
*/
public class ShopCartGoodsItemDao extends AbstractDao<ShopCartGoodsItem, Long> {

    /**
     * Used by greenDAO and queries as the table name; it matches the quoted name in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "SHOP_CART_GOODS_ITEM";

    /**
     * Properties of entity ShopCartGoodsItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. The
         * ordinal must equal the column's position in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodId = new Property(1, String.class, "goodId", false, "GOOD_ID");
        public final static Property Sid = new Property(2, String.class, "sid", false, "SID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property ImgUrl = new Property(4, String.class, "imgUrl", false, "IMG_URL");
        /**
         * Primitive double and int properties map to NOT NULL columns; String and Long properties
         * may be NULL.
         */
        public final static Property Oldprice = new Property(5, double.class, "oldprice", false, "OLDPRICE");
        public final static Property Price = new Property(6, double.class, "price", false, "PRICE");
        public final static Property BuyCount = new Property(7, int.class, "buyCount", false, "BUY_COUNT");
        public final static Property State = new Property(8, int.class, "state", false, "STATE");
        public final static Property PriceChange = new Property(9, double.class, "priceChange", false, "PRICE_CHANGE");
    }


    /**
     * Builds the DAO without a session.
     */
    public ShopCartGoodsItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with a session; DaoSession uses this form.
     */
    public ShopCartGoodsItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_CART_GOODS_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOOD_ID\" TEXT," + // 1: goodId
                "\"SID\" TEXT," + // 2: sid
                "\"NAME\" TEXT," + // 3: name
                "\"IMG_URL\" TEXT," + // 4: imgUrl
                "\"OLDPRICE\" REAL NOT NULL ," + // 5: oldprice
                "\"PRICE\" REAL NOT NULL ," + // 6: price
                "\"BUY_COUNT\" INTEGER NOT NULL ," + // 7: buyCount
                "\"STATE\" INTEGER NOT NULL ," + // 8: state
                "\"PRICE_CHANGE\" REAL NOT NULL );"); // 9: priceChange
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_CART_GOODS_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopCartGoodsItem entity) {
        // Clearing first matters because statements are reused. Without it, a null field would
        // keep the previous entity's value instead of binding SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so the insert stores NULL in the INTEGER PRIMARY KEY column
            // and SQLite assigns the next row id.
            stmt.bindLong(1, id);
        }
 
        String goodId = entity.getGoodId();
        if (goodId != null) {
            stmt.bindString(2, goodId);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(3, sid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        // Binds what getImgUrl() returns, so the stored value is the HttpUtil.getPhotoUrl result,
        // not the raw field.
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
        // Primitive fields are always bound, at statement indexes 6 to 10, which are column
        // ordinals 5 to 9 plus one.
        stmt.bindDouble(6, entity.getOldprice());
        stmt.bindDouble(7, entity.getPrice());
        stmt.bindLong(8, entity.getBuyCount());
        stmt.bindLong(9, entity.getState());
        stmt.bindDouble(10, entity.getPriceChange());
    }

    /**
     * Same bindings for the Android SQLiteStatement type. It must stay identical to the
     * DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopCartGoodsItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String goodId = entity.getGoodId();
        if (goodId != null) {
            stmt.bindString(2, goodId);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(3, sid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
        stmt.bindDouble(6, entity.getOldprice());
        stmt.bindDouble(7, entity.getPrice());
        stmt.bindLong(8, entity.getBuyCount());
        stmt.bindLong(9, entity.getState());
        stmt.bindDouble(10, entity.getPriceChange());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset; a NULL id reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShopCartGoodsItem readEntity(Cursor cursor, int offset) {
        // offset is the first cursor column of this entity, so each field is read at offset plus
        // its ordinal. Nullable columns are checked with isNull first, while NOT NULL columns are
        // read directly.
        ShopCartGoodsItem entity = new ShopCartGoodsItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgUrl
            cursor.getDouble(offset + 5), // oldprice
            cursor.getDouble(offset + 6), // price
            cursor.getInt(offset + 7), // buyCount
            cursor.getInt(offset + 8), // state
            cursor.getDouble(offset + 9) // priceChange
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShopCartGoodsItem entity, int offset) {
        // Fills an existing instance with the same column mapping instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOldprice(cursor.getDouble(offset + 5));
        entity.setPrice(cursor.getDouble(offset + 6));
        entity.setBuyCount(cursor.getInt(offset + 7));
        entity.setState(cursor.getInt(offset + 8));
        entity.setPriceChange(cursor.getDouble(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShopCartGoodsItem entity, long rowId) {
        // Writes the id SQLite assigned back into the entity, so later updates and deletes of that
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShopCartGoodsItem entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ShopCartGoodsItem entity) {
        // An entity whose id is still null is treated as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls write changed fields of stored entities back to their
        // rows.
        return true;
    }
    
}
