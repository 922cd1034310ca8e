/*
 * Refresh callback; the thaw button in TakeDeliveryOrderAdapter calls only the no-argument form.
 */
package com.dradatra.hqj.view.acti.takedelivery;

public interface OnUpdateListener {

    void OnUpdate();

    void OnUpdate(String shopName, String shopId, String amount);
}
