/*
 * Gson target for the box response: a result code plus entries, each wrapping one category.
 */
package com.dradatra.hqj.view.acti.box.been;

import java.util.List;

public class Box {

    public int resultCode;
    public List<ResultMsgBean> resultMsg;

    public static class ResultMsgBean {

        public ClassifyBean classify;

    }

}
