/*
 * Holds one result payload as plain fields with getter and setter pairs and no logic: two lists of
 * items and three values kept as strings. Nothing is checked or copied, so each setter stores the
 * reference it is given and the caller keeps sharing that same list or string.
 */
package com.dradatra.hqj.view.acti.aa.bean;

import java.util.ArrayList;

public class AAStartRadarData {


    private ArrayList<AAStartRadarItem> alreadyPaypeo;
    private String totalPeo;
    private String totalAmount;

    private String alraedyPeo;

    private ArrayList<AAGatherItem> flagC;


    public ArrayList<AAStartRadarItem> getAlreadyPaypeo() {
        return alreadyPaypeo;
    }

    /**
     * The parameter name differs from the field, but the value is stored in alreadyPaypeo.
     */
    public void setAlreadyPaypeo(ArrayList<AAStartRadarItem> alreadyPeople) {
        this.alreadyPaypeo = alreadyPeople;
    }

    public String getTotalPeo() {
        return totalPeo;
    }

    public void setTotalPeo(String totalPeo) {
        this.totalPeo = totalPeo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }


    public String getAlraedyPeo() {
        return alraedyPeo;
    }

    public void setAlraedyPeo(String alraedyPeo) {
        this.alraedyPeo = alraedyPeo;
    }

    public ArrayList<AAGatherItem> getFlagC() {
        return flagC;
    }

    public void setFlagC(ArrayList<AAGatherItem> flagC) {
        this.flagC = flagC;
    }
}
