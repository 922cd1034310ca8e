/*
 * Holds one coupon record as private fields with no methods, so nothing in this class reads or
 * changes the prices, counts, state codes and ids it declares.
 */
package com.dradatra.hqj.coupon;

public class Coupon {
    private String couponName;
    private String icon;
    private String note;
    private String qualification;
    private String limits;
    private String productId;
    private int curstate;
    private int typeId;
    private int id;
    private int count;
    private int receiveType;
    private int receiveNumber;
    private int giveCount;
    private int usedCount;
    private int receiverCount;
    private int publisher;
    private int publisherType;
    private int userType;
    private int releaseType;
    private int currency;
    private double minPrice;
    private double reducePrice;
    private int preferentialType;
    private int area;
    private long userId;
    private long createTime;
}
