/*
 * Seller details with a discount string converted to a price multiplier.
 */
package com.dradatra.hqj.model;

public class SellerInfo {
    public String role;
    public String memberType;
    public String memberid;
    public String realname;
    public String zh;
    private String discount;

    /**
     * Divides the parsed value by ten, so "8.5" gives 0.85; null or unparseable text is caught and
     * yields 1.
     */
    public float getDiscount() {
        float f = 1;
        try {
            f = Float.parseFloat(discount);
            f /= 10;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }
}
