package com.dradatra.hqj.view.acti.pay;

/**
 * Called by PopWindow_pwd once the sixth digit is entered.
 */
public interface PopLinsener {
    void finishs();
}
