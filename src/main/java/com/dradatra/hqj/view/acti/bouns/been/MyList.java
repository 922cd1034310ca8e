package com.dradatra.hqj.view.acti.bouns.been;

import java.util.List;

/**
 * Response wrapper of the records list. result is null when the server sends none.
 */
public class MyList {
    private int code;
    private String msg;
    private List<CrashDealModel> result;

    public List<CrashDealModel> getResult() {
        return result;
    }
}
