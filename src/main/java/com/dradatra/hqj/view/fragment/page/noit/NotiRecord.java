/*
 * One history entry: a name and the minute-precision time string it was last stored at.
 */
package com.dradatra.hqj.view.fragment.page.noit;

public class NotiRecord {
    public String name;
    public String time;
}
