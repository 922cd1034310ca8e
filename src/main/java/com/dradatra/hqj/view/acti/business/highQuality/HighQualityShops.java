package com.dradatra.hqj.view.acti.business.highQuality;

/**
 * 优质商家列表（HighQualityShopsAll.resultMsg）的元素；代码未读取其中的字段
 */
public class HighQualityShops {
}
