/*
 * Stand-in for the com.advance ad SDK, which can't be had here: why an ad slot shows no ad.
 */
package com.advance;

public class AdvanceError {

    static final String NO_AD = "no_ad";

    public final String code;
    public final String msg;

    public AdvanceError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    static AdvanceError noAd() {
        return new AdvanceError(NO_AD, "广告服务不可用");
    }
}
