/*
 * One page of results: data holds the items and total is a separately reported count.
 */
package com.dradatra.hqj.RxHttp;

import java.util.List;

public class JfResponseListData<T> {
    public List<T> data;
    public int total;
}
