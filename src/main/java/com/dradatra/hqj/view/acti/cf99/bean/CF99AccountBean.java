/*
 * Read-only holder of four account amounts: creation, frozen creation, advertising and cash. There
 * are no setters or constructor, so nothing in this class assigns the fields and they read 0.0
 * unless filled from outside.
 */
package com.dradatra.hqj.view.acti.cf99.bean;

public class CF99AccountBean {
    private double creationPrice;
    private double creationFreezePrice;
    private double advertisingPrice;
    private double cashCash;

    public double getCreationPrice() {
        return creationPrice;
    }

    public double getCreationFreezePrice() {
        return creationFreezePrice;
    }

    public double getAdvertisingPrice() {
        return advertisingPrice;
    }

    public double getCashCash() {
        return cashCash;
    }
}
