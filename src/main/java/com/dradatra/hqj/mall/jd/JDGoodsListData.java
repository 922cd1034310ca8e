/*
 * One page of goods plus the total count across all pages.
 */
package com.dradatra.hqj.mall.jd;

import java.util.List;

public class JDGoodsListData {

    public int total;
    public List<JDGoodsItem> goods;
}
