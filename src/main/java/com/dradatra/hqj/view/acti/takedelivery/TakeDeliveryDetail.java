/*
 * Plain holder for a voucher's name, content text and face value (denomination); its fields are
 * only read here.
 */
package com.dradatra.hqj.view.acti.takedelivery;

public class TakeDeliveryDetail {

    private double denomination;
    private String content;
    private String name;

    public double getDenomination() {
        return denomination;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }
}
