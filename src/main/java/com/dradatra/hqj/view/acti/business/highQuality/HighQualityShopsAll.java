/*
 * Holds one list reply for high-quality shops: a hint text, a result code kept as a String, and
 * the shop list carried in resultMsg.
 */
package com.dradatra.hqj.view.acti.business.highQuality;

import java.util.ArrayList;

public class HighQualityShopsAll {

  private String resultHint;
  private String resultCode;
  private ArrayList<HighQualityShops> resultMsg;
  public HighQualityShopsAll(ArrayList<HighQualityShops> resultMsg, String resultHint, String resultCode) {

        this.resultHint=resultHint;
        this.resultCode=resultCode;
        this.resultMsg=resultMsg;

  }

  public String getResultHint() {
    return resultHint;
  }

  public void setResultHint(String resultHint) {
    this.resultHint = resultHint;
  }

  public String getResultCode() {
    return resultCode;
  }

  public void setResultCode(String resultCode) {
    this.resultCode = resultCode;
  }

  /**
   * The getter's name differs from its field. It returns the stored list itself, so a caller's
   * changes affect this object.
   */
  public ArrayList<HighQualityShops> getHighQualityShops() {
    return resultMsg;
  }

  public void setHighQualityShops(ArrayList<HighQualityShops> resultMsg) {
    this.resultMsg= resultMsg;
  }
}
