/*
 * Plain holder pairing a numeric category id with its display name.
 */
package com.dradatra.hqj.mall.jd;

public class JDCategory {
    public int id;
    public String name;
}
