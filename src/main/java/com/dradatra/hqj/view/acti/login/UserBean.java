/*
 * Plain holder for a user record with four string fields: a member id, a login name and two type
 * names. Each field has a getter and setter with no checks, and each reads null until its setter
 * runs.
 */
package com.dradatra.hqj.view.acti.login;

public class UserBean {

    private String memberid;
    private String loginname;
    private String typeename;
    private String typecname;

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getTypeename() {
        return typeename;
    }

    public void setTypeename(String typeename) {
        this.typeename = typeename;
    }

    public String getTypecname() {
        return typecname;
    }

    public void setTypecname(String typecname) {
        this.typecname = typecname;
    }
}
