/*
 * Result holder with a numeric result code and a list of entries, each pairing an alias name with
 * an area id; all fields are public.
 */
package com.dradatra.hqj.view.acti.ad.bean;

import java.util.List;

public class BusinessLocationInfo {

    public int resultCode;
    public List<ResultMsgEntity> resultMsg;

    /**
     * Declared as an inner, non-static class, so creating an entry with new requires an enclosing
     * BusinessLocationInfo instance.
     */
    public class ResultMsgEntity {

        public String aliasname;
        public int areaid;
    }
}
