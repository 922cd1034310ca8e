/*
 * Holds a radar response as an error string and a list of AARadarData results. Unlike the other
 * response wrappers, it has no int code or showMsg, and both of its fields have setters.
 */
package com.dradatra.hqj.view.acti.aa.bean;

import java.util.ArrayList;

public class AARadarInfo {
   private String error;
private ArrayList<AARadarData> result;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public ArrayList<AARadarData> getResult() {
        return result;
    }

    public void setResult(ArrayList<AARadarData> result) {
        this.result = result;
    }
}
