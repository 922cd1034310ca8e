/*
 * Streams an HTTP response body into the file at path in 1 KB chunks and moves the dialog's bar up
 * to the body length. On any failure the handler gets the empty message what, and then the
 * exception goes on to the caller. The call blocks on the network.
 */
package com.dradatra.hqj.view.acti.welcome.file;

import android.app.ProgressDialog;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件: fetches url into the file at path, showing the progress on the dialog. A failure sends
 * message what to the handler and is thrown on.
 */
public class DownLoadFileTask {

    public static File getFile(String url, String path, ProgressDialog pd, Handler handler, int what) throws Exception {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            // Any status other than 200 is thrown here and so reaches the handler through the
            // catch below.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("download failed: " + conn.getResponseCode());
            }
            // The maximum is the body length in bytes, which matches the running byte total given
            // to setProgress below. It is -1 when the server sends no length.
            pd.setMax(conn.getContentLength());
            File file = new File(path);
            InputStream is = conn.getInputStream();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[1024];
                    int len;
                    int total = 0;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        total += len;
                        pd.setProgress(total);
                    }
                } finally {
                    // The nested finally blocks close both streams even when a read or a write
                    // throws.
                    fos.close();
                }
            } finally {
                is.close();
            }
            return file;
        } catch (Exception e) {
            // The message is sent before the rethrow, so the handler learns of the failure and the
            // caller still gets the exception.
            handler.sendEmptyMessage(what);
            throw e;
        }
    }
}
