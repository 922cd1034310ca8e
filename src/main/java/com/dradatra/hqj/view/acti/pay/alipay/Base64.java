package com.dradatra.hqj.view.acti.pay.alipay;

/**
 * Decodes the Base64 text of a merchant payment QR code ("bid/merchant/bname").
 */
public final class Base64 {

    private Base64() {
    }

    /**
     * Returns null for null or malformed input: text with characters outside the Base64 alphabet
     * (a link, for instance) is malformed, not skipped over.
     */
    public static byte[] decode(String encoded) {
        if (encoded == null || !encoded.replaceAll("\\s", "").matches("([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?")) {
            return null;
        }
        try {
            return android.util.Base64.decode(encoded, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
