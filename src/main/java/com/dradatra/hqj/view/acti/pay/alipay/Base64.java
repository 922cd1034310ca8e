package com.dradatra.hqj.view.acti.pay.alipay;

/**
 * Decodes the Base64 text of a merchant payment QR code ("bid/merchant/bname").
 */
public final class Base64 {

    private Base64() {
    }

    /**
     * Returns null for null or malformed input.
     */
    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return android.util.Base64.decode(encoded, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
