/*
 * Public-field holder pairing a creation time string with a price, read and written directly
 * without accessors.
 */
package com.dradatra.hqj.view.acti.cf99.bean;

public class CF99GgqBean {
    public String createTime;

    public double price;
}
