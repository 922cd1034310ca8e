/*
 * Carries a userid and an optional type. Because type is a boxed Integer, the one-argument
 * constructor leaves it null rather than 0, which tells the two forms apart.
 */
package com.dradatra.hqj.view.acti.cf99.bean;

public class CF99RequestBody {
    private String userid;

    private Integer type;

    public CF99RequestBody(String userid) {
        this.userid = userid;
    }

    public CF99RequestBody(String userid, int type) {
        this.userid = userid;
        this.type = type;
    }
}
