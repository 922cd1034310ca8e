/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd), which can't be had here: a page-opening task,
 * which the app can cancel.
 */
package com.kepler.jd.sdk.bean;

public class KelperTask {

    private boolean cancel;

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
