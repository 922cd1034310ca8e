/*
 * Models a nested response that extends BaseInfo. Its data object splits into an extend part with
 * no fields and an official part, which holds a type string plus one company record and one
 * product record. Every member is private and there are no setters or constructors, so values can
 * only be placed into the fields directly, for example by reflection. The nested types are
 * non-static inner classes, so each instance is tied to an instance of its enclosing class.
 */
package com.dradatra.hqj.view.acti.niot.bean;

import com.dradatra.hqj.base.BaseInfo;

public class BarInfo extends BaseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }


    public class DataEntity {

        private Extend_dataEntity extend_data;
        private Official_dataEntity official_data;


        /**
         * Returns extend_data even though the accessor is not named after that field, so anything
         * that maps by field name must use extend_data.
         */
        public Extend_dataEntity getExtend() {
            return extend_data;
        }


        /**
         * Returns official_data; as with getExtend, the accessor name does not follow the field
         * name.
         */
        public Official_dataEntity getOfficia() {
            return official_data;
        }

        /**
         * Declares no members, so an instance carries nothing beyond its link to the enclosing
         * DataEntity.
         */
        public class Extend_dataEntity {
        }

        public class Official_dataEntity {

            private CompanyEntity company;

            private String type;

            private ProductsEntity products;

            public CompanyEntity getCompany() {
                return company;
            }

            public String getType() {
                return type;
            }

            public ProductsEntity getProducts() {
                return products;
            }



            public class CompanyEntity {
                /**
                 * Each of these six fields starts as "无", so its getter returns that literal
                 * unless another value is written into the field. An explicit null also counts as
                 * another value.
                 */
                private String 发布厂家 = "无";
                private String 生产地址 = "无";
                private String 公司官网 = "无";
                private String 企业名称 = "无";
                private String 企业地址 = "无";
                private String 商品查询码 = "无";

                public String get发布厂家() {
                    return 发布厂家;
                }



                public String get生产地址() {
                    return 生产地址;
                }



                public String get公司官网() {
                    return 公司官网;
                }



                public String get企业名称() {
                    return 企业名称;
                }



                public String get企业地址() {
                    return 企业地址;
                }



                public String get商品查询码() {
                    return 商品查询码;
                }

            }

            public class ProductsEntity {
                /**
                 * The seven product fields follow the same rule: each starts as "无" and its getter
                 * returns that literal until the field is overwritten.
                 */
                private String 品牌名称 = "无";
                private String 商品名称 = "无";
                private String 商品图片 = "无";
                private String 链接地址 = "无";
                private String 商品规格 = "无";
                private String 规格 = "无";
                private String 说明 = "无";

                public String get品牌名称() {
                    return 品牌名称;
                }



                public String get商品名称() {
                    return 商品名称;
                }


                public String get商品图片() {
                    return 商品图片;
                }


                public String get链接地址() {
                    return 链接地址;
                }


                public String get商品规格() {
                    return 商品规格;
                }


                public String get规格() {
                    return 规格;
                }


                public String get说明() {
                    return 说明;
                }


            }
        }
    }
}
