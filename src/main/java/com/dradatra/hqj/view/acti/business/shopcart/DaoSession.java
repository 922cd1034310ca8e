/*
 * Puts the two cart DAOs into one greenDAO session over a shared Database, so goods rows and cart
 * rows are handled together. Their identity scopes are set up and cleared together.
 */
package com.dradatra.hqj.view.acti.business.shopcart;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig shopCartGoodsItemDaoConfig;
    private final DaoConfig shopCartItemDaoConfig;

    private final ShopCartGoodsItemDao shopCartGoodsItemDao;
    private final ShopCartItemDao shopCartItemDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // Each DaoConfig is cloned, so this session gets its own identity scope even when another
        // session is built from the same map. If either DAO class is missing from the map, get
        // returns null and clone throws.
        shopCartGoodsItemDaoConfig = daoConfigMap.get(ShopCartGoodsItemDao.class).clone();
        shopCartGoodsItemDaoConfig.initIdentityScope(type);

        shopCartItemDaoConfig = daoConfigMap.get(ShopCartItemDao.class).clone();
        shopCartItemDaoConfig.initIdentityScope(type);

        shopCartGoodsItemDao = new ShopCartGoodsItemDao(shopCartGoodsItemDaoConfig, this);
        shopCartItemDao = new ShopCartItemDao(shopCartItemDaoConfig, this);

        // Registering each DAO by its entity class lets the session's generic insert, load and
        // delete calls reach the right DAO.
        registerDao(ShopCartGoodsItem.class, shopCartGoodsItemDao);
        registerDao(ShopCartItem.class, shopCartItemDao);
    }
    
    public void clear() {
        // Empties both scopes, so later loads build new entities from the database instead of
        // returning cached ones.
        shopCartGoodsItemDaoConfig.clearIdentityScope();
        shopCartItemDaoConfig.clearIdentityScope();
    }

    public ShopCartGoodsItemDao getShopCartGoodsItemDao() {
        return shopCartGoodsItemDao;
    }

    public ShopCartItemDao getShopCartItemDao() {
        return shopCartItemDao;
    }

}
