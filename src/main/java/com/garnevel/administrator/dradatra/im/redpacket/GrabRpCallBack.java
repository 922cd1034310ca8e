/*
 * Serializable callback through which the open-packet dialog reports how many red packets remain
 * after a grab.
 */
package com.garnevel.administrator.dradatra.im.redpacket;

import java.io.Serializable;

public interface GrabRpCallBack extends Serializable {
    long serialVersionUID = 2L;

    /**
     * @param count 剩余红包个数，-1为手慢了
     */
    void grabRpResult(int count);
}
