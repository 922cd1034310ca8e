/*
 * One page of the enterprise list response: the entries and whether the server has another page.
 * NoitEnterpriseActivity passes the negated hasNextPage as its end-of-data flag.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import java.util.List;

public class NoitListBean {

    private boolean hasNextPage;
    List<NoitBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<NoitBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "NoitListBean{" +
                "hasNextPage=" + hasNextPage +
                ", list=" + list +
                '}';
    }
}
