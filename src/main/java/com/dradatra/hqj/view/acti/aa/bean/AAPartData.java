/*
 * Result of a part-payment response: the current payer's details as one AAPartPayPro and the other
 * payers as a list of AAPartItem entries. Each stays null until its setter runs.
 */
package com.dradatra.hqj.view.acti.aa.bean;

import java.util.ArrayList;

public class AAPartData {
    private AAPartPayPro currentPayPeo;
    private ArrayList<AAPartItem> otherPayList;

    public AAPartPayPro getCurrentPayPeo() {
        return currentPayPeo;
    }

    public void setCurrentPayPeo(AAPartPayPro currentPayPeo) {
        this.currentPayPeo = currentPayPeo;
    }

    public ArrayList<AAPartItem> getOtherPayList() {
        return otherPayList;
    }

    public void setOtherPayList(ArrayList<AAPartItem> otherPayList) {
        this.otherPayList = otherPayList;
    }
}
