/*
 * Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which can't be had here: the result of a
 * general text recognition (the stand-in never has one).
 */
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class GeneralResult {

    private final List<WordSimple> wordList = new ArrayList<>();

    public List<WordSimple> getWordList() {
        return wordList;
    }
}
