/*
 * Generic holder of a total count and a list of rows of type T. Both fields are public and default
 * to 0 and null.
 */
package com.dradatra.hqj.view.acti.cf99.bean;

import java.util.List;

public class CF99ResponseListData<T> {

    public int total;
    public List<T> rows;
}
