/*
 * Models a BaseInfo response whose data holds two records, an enterprise record and a
 * product-detail record, each made of string fields exposed through getters. Every string field
 * starts as "无". The nested classes are non-static inner classes. The Gson annotation on one field
 * shows that JSON keys are matched to field names unless a field is explicitly renamed.
 */
package com.dradatra.hqj.view.acti.niot.bean;

import com.google.gson.annotations.SerializedName;
import com.dradatra.hqj.base.BaseInfo;

public class HandleInfo extends BaseInfo {

    private DataEntity data;


    public DataEntity getData() {
        return data;
    }


    public class DataEntity {

        private Milk_enterprise_infoEntity milk_enterprise_info;
        private Milk_infoEntity milk_info;

        public Milk_infoEntity getMilk_info() {
            return milk_info;
        }

        public Milk_enterprise_infoEntity getMilk_enterprise_info() {
            return milk_enterprise_info;
        }


        public class Milk_enterprise_infoEntity {

            /**
             * These four enterprise fields each default to "无", so a getter yields that literal
             * when nothing replaces the value.
             */
            private String 企业地址 = "无";
            private String 生产许可证编号 = "无";
            private String 企业名称 = "无";
            private String 企业网址 = "无";

            public String get企业地址() {
                return 企业地址;
            }


            public String get生产许可证编号() {
                return 生产许可证编号;
            }


            public String get企业名称() {
                return 企业名称;
            }


            public String get企业网址() {
                return 企业网址;
            }


        }

        public class Milk_infoEntity {

            /**
             * The ten product-detail fields default to "无" in the same way; a value written into a
             * field, including null, replaces the default.
             */
            private String 配料表 = "无";
            private String 生产日期 = "无";
            private String 警示说明 = "无";
            private String 产品批次 = "无";
            private String 产品标准代号 = "无";
            private String 适用年龄 = "无";
            private String 生产工艺 = "无";
            private String 使用说明 = "无";
            private String 贮存条件 = "无";
            /**
             * Gson reads this field from the key given in the annotation rather than from the
             * field name. The key differs from the name and contains a punctuation mark that a
             * Java identifier cannot hold.
             */
            @SerializedName("产品的类别、属性")
            private String 类别属性 = "无";


            public String get配料表() {
                return 配料表;
            }

            public String get生产日期() {
                return 生产日期;
            }


            public String get警示说明() {
                return 警示说明;
            }


            public String get产品批次() {
                return 产品批次;
            }


            public String get产品标准代号() {
                return 产品标准代号;
            }


            public String get适用年龄() {
                return 适用年龄;
            }


            public String get生产工艺() {
                return 生产工艺;
            }


            public String get使用说明() {
                return 使用说明;
            }


            public String get贮存条件() {
                return 贮存条件;
            }


            /**
             * The getter is named after the Java field, not after the JSON key in the annotation.
             */
            public String get类别属性() {
                return 类别属性;
            }



        }
    }
}
