/*
 * Holds one list reply for hot shops: the goods list, a hint text and a result code.
 */
package com.dradatra.hqj.view.acti.business.highQuality;

import com.dradatra.hqj.view.acti.shop.been.HotShops;

import java.util.ArrayList;

public class HotShopsAll {

    private ArrayList<HotShops> goodsList;
    private String resultHint;
    /**
     * This code is an int, while HighQualityShopsAll keeps its code as a String, so the two codes
     * cannot be compared in the same way.
     */
    private int resultCode;

    public ArrayList<HotShops> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<HotShops> goodsList) {
        this.goodsList = goodsList;
    }

    public String getResultHint() {
        return resultHint;
    }

    public void setResultHint(String resultHint) {
        this.resultHint = resultHint;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

  public HotShopsAll(ArrayList<HotShops> goodsList, String resultHint, int resultCode) {
    this.goodsList=goodsList;
    this.resultHint=resultHint;
    this.resultCode=resultCode;
  }
}
