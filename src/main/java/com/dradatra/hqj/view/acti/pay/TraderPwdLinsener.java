/*
 * Callback fired once six password digits have been entered.
 */
package com.dradatra.hqj.view.acti.pay;

public interface TraderPwdLinsener {
    void traderPwdfinishs();
}
