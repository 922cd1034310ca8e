/*
 * Response wrapper whose result nests the member id in an inner Mid object.
 */
package com.dradatra.hqj.model;

public class Oresult {

    private String error;
    private Mid result;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Mid getResult() {
        return result;
    }

    public void setResult(Mid result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so each Mid instance needs an enclosing Oresult to be created.
     */
    public class Mid {

        String memberid;

        public String getMemberid() {
            return memberid;
        }

        public void setMemberid(String memberid) {
            this.memberid = memberid;
        }
    }


}
