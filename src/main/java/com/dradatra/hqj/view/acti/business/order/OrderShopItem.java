/*
 * Plain mutable holder of shop fields: name, role, id, logoUrl and type.
 */
package com.dradatra.hqj.view.acti.business.order;

public class OrderShopItem{
    public String name;
    public String role;
    public String id;
    public String logoUrl;
    public int type;
}
