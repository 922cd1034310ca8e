/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd), which can't be had here: told the outcome of
 * KeplerApiManager.asyncInitSdk (the stand-in always fails).
 */
package com.kepler.jd.Listener;

public interface AsyncInitListener {

    void onSuccess();

    void onFailure();
}
