/*
 * Gson target for the city's area list: a result code plus entries that pair an areaid with the
 * name shown in the area filter.
 */
package com.dradatra.hqj.view.fragment.page.business.bean;

import java.util.List;

public class BusinessLocationInfo {

    public int resultCode;
    public List<ResultMsgEntity> resultMsg;

    public class ResultMsgEntity {

        public int areaid;
        public String aliasname;
    }
}
