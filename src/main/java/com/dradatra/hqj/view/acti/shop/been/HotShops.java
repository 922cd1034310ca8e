/*
 * Declares an empty type with no fields or methods.
 */
package com.dradatra.hqj.view.acti.shop.been;

public class HotShops {
}
