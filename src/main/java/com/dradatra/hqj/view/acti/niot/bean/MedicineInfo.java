/*
 * Models a BaseInfo response whose data object is a flat record of ten string fields with
 * abbreviated names, each exposed through a getter. Every field starts as "无", which its getter
 * returns unless the value is replaced.
 */
package com.dradatra.hqj.view.acti.niot.bean;

import com.dradatra.hqj.base.BaseInfo;

public class MedicineInfo extends BaseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }


    /**
     * DataEntity is a non-static inner class, so each instance refers to an enclosing
     * MedicineInfo. Its fields can only be set directly, since no setters exist.
     */
    public class DataEntity {

        private String gg = "无";
        private String qsdw = "无";
        private String bzgg = "无";
        private String scdw = "无";
        private String yxrq = "无";
        private String scrq = "无";
        private String cpph = "无";
        private String cpmc = "无";
        private String jx = "无";
        private String pzwh = "无";

        public String getGg() {
            return gg;
        }


        public String getQsdw() {
            return qsdw;
        }


        public String getBzgg() {
            return bzgg;
        }


        public String getScdw() {
            return scdw;
        }


        public String getYxrq() {
            return yxrq;
        }


        public String getScrq() {
            return scrq;
        }


        public String getCpph() {
            return cpph;
        }



        public String getCpmc() {
            return cpmc;
        }


        public String getJx() {
            return jx;
        }



        public String getPzwh() {
            return pzwh;
        }


    }
}
