/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd), which can't be had here: the extra parameters of
 * a page opening (the app sets none).
 */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
