/*
 * Plain holder for a payment response: a numeric result code and a tn string.
 */
package com.dradatra.hqj.view.acti.pay.uniopay;

public class PayUnion {
    public Double resultCode;
    public String tn;
}
