/*
 * Mirrors a response made of a result code and a list of order entries whose fields are all public
 * strings. Only state has a setter, and the inner class is non-static, so each entry needs an
 * enclosing instance.
 */
package com.dradatra.hqj.view.acti.order.bean;

import java.util.ArrayList;

public class OrderDetailsInfo {
    public String resultCode;
    public ArrayList<myMsg> resultMsg;
    public class myMsg{

        public String goodsname;
        public String price;
        public String count;
        public void setState(String state) {
            this.state = state;
        }

        public String memberid;
        public String state;
        public String shopname;
        public String id;
        public String role;
        public String type;
        public String time;
        public String picture;

    }
}
