/*
 * Holds two balance strings, each starting at "0.00", that can only be read through getters.
 */
package com.dradatra.hqj.view.acti.safeCenter;

public class TakeDeliveryAndWuwuBean {

    private String wwdBalance = "0.00";
    private String thqBalance = "0.00";

    public String getWwdBalance() {
        return wwdBalance;
    }


    public String getThqBalance() {
        return thqBalance;
    }

}
