/*
 * Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which can't be had here: the error an OCR
 * call reports.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
