/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which can't be had here:
 * SpeechRecognizer keeps its parameters; the init listener gets an error code, and each
 * startListening reports on the main thread, through the listener's onError, that the speech
 * service is not available; cancel and destroy drop a report not yet delivered.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    static final int ERROR_NOT_AVAILABLE = 21001;
    private static final String NOT_AVAILABLE = "语音识别服务不可用";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ERROR_NOT_AVAILABLE);
                }
            });
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new SpeechError(ERROR_NOT_AVAILABLE, NOT_AVAILABLE));
            }
        });
        return ERROR_NOT_AVAILABLE;
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        cancel();
    }
}
