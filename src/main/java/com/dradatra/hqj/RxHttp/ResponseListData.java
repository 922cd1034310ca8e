/*
 * One page of results: list holds the items, total a count and isLastPage whether more pages
 * follow.
 */
package com.dradatra.hqj.RxHttp;

import java.util.List;

public class ResponseListData<T> {
    public boolean isLastPage;
    public List<T> list;
    public int total;
}
