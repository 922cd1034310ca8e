/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd), which can't be had here: told the status of
 * opening a page in the JD app (3: the JD app is not installed).
 */
package com.kepler.jd.Listener;

public interface OpenAppAction {

    void onStatus(int status, String url);
}
