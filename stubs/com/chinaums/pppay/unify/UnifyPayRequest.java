/*
 * Stand-in for the chinaums unified payment plug-in (com.chinaums.pppay), which can't be had here:
 * a payment request (channel and the server's payment data).
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {

    public String payChannel;
    public String payData;
}
