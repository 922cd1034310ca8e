/*
 * Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which can't be had here: the OCR service is
 * not available, so getting the access token and recognising text both fail, reported on the
 * main thread through the listener's onError.
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

public final class OCR {

    private static final OCR INSTANCE = new OCR();

    private OCR() {
    }

    public static OCR getInstance() {
        return INSTANCE;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        fail(listener);
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        fail(listener);
    }

    private static void fail(final OnResultListener<?> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError("文字识别服务不可用"));
            }
        });
    }
}
