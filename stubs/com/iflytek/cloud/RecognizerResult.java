/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which can't be had here: a recognition
 * result (JSON text); the stand-in recognizer never has one.
 */
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
