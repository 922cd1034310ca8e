/*
 * Uploads one file or stream to a fixed URL as a raw octet-stream POST body and reports progress,
 * cancellation and results through an optional listener. The path-and-name entry opens the file
 * and passes its stream to the stream entry. The stream entry buffers everything in memory, sends
 * it in 10240-byte chunks, then reads the response. Results stay in fields that the getters expose
 * until finish clears them, and cancel sets a flag that the send loop polls.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUpload {
    private InputStream fileStream = null;
    private UploadListener listener;
    private String successData;
    private String failData;
    /**
     * Set by cancel and cleared only by finish, so an instance stays cancelled across later start
     * calls until finish runs.
     */
    private boolean cancel;
    /**
     * Zero until a response code arrives; finish resets it to zero.
     */
    private int httpCode;

    public int getHttpCode() {
        return httpCode;
    }

    private String url;

    public String getSuccessData() {
        return successData;
    }

    public String getFailData() {
        return failData;
    }

    /**
     * Resets every field, including url and listener, so afterwards the instance has no target
     * address and no callbacks.
     */
    public void finish() {
        successData = null;
        failData = null;
        httpCode = 0;
        cancel = false;
        fileStream = null;
        url = null;
        listener = null;
    }


    public FileUpload(String url) {
        this.url = url;
    }

    /**
     * Path and name are joined with no separator, so the path must end with one: "/data/pics/"
     * plus "a.jpg" gives "/data/pics/a.jpg". A missing file is reported through fileNoFoundError
     * rather than onError, and false is returned before any network work.
     */
    public boolean start(String path, String name) {
        String filePath = path + name;
        File file = new File(filePath);
        if (!file.exists()) {
            failData = "文件不存在：" + filePath;
            if (listener != null) {
                listener.fileNoFoundError(filePath);
            }
            return false;
        }
        try {
            // The exists check can pass while opening still fails, for example for an unreadable
            // file, so this second not-found path is needed.
            fileStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            failData = "文件不存在：" + e.getMessage();
            e.printStackTrace();
            if (listener != null) {
                listener.fileNoFoundError(filePath);
            }
            return false;
        }

        return start(fileStream);
    }

    /**
     * Returns true only for a 2xx response; every other outcome records failData or httpCode,
     * fires one listener callback when a listener is set, and returns false. The given stream is
     * closed in the finally block whatever happens, so the caller gives up ownership of it.
     */
    public boolean start(InputStream fileStream) {
        if (fileStream == null) {
            failData = "读取图片数据失败 ： inputStream is null";
            if (listener != null) {
                listener.onError("读取图片数据失败 ： inputStream is null");
            }
            return false;
        }
        HttpURLConnection conn = null;
        OutputStream fos = null;
        try {
            // The whole stream is read first, so the Content-Length header and the progress total
            // are its full length; available() gives that only for a file.
            ByteArrayOutputStream whole = new ByteArrayOutputStream();
            byte[] buffer = new byte[10240];
            int length;
            // For a 25000-byte stream this loop copies 10240, 10240 and 4520 bytes; the same
            // buffer is reused by the send loop below.
            while ((length = fileStream.read(buffer)) != -1) {
                whole.write(buffer, 0, length);
            }
            int contentLength = whole.size();
            InputStream body = new ByteArrayInputStream(whole.toByteArray());
            URL url1 = new URL(url);
            conn = (HttpURLConnection) url1.openConnection();
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setRequestProperty("Content-Length", String.valueOf(contentLength));
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            fos = conn.getOutputStream();
            int readLength = 0;
            // Cancellation is checked only before each chunk, so a cancel that arrives after the
            // last chunk is written no longer stops the request. For the 25000-byte example,
            // progress arrives as 10240/25000, 20480/25000 and 25000/25000.
            while ((length = body.read(buffer)) != -1) {
                if (cancel) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    failData = "上传已取消";
                    return false;
                }
                fos.write(buffer, 0, length);
                fos.flush();
                readLength += length;
                if (listener != null) {
                    listener.upload(readLength, contentLength);
                }
            }
            conn.connect();
            httpCode = conn.getResponseCode();
            // Only codes 200 through 299 count as success.
            if (httpCode >= HttpURLConnection.HTTP_OK && httpCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                // getContentLength is -1 when the server sends no length, so such a response, like
                // an empty one, reports success with an empty string and leaves successData
                // unchanged.
                int responseLength = conn.getContentLength();
                if (responseLength > 0) {
                    DataInputStream dis = new DataInputStream(conn.getInputStream());
                    byte[] recieveData = new byte[responseLength];
                    // readFully blocks until exactly responseLength bytes arrive and throws if the
                    // stream ends early, which lands in the exception catch below.
                    dis.readFully(recieveData);
                    successData = new String(recieveData, "UTF-8");
                    if (listener != null) {
                        listener.onSuccess(successData);
                    }
                } else {
                    if (listener != null) {
                        listener.onSuccess("");
                    }
                }
            } else {
                if (listener != null) {
                    Log.e("tag","httpCode=" + conn.getResponseCode() + " msg:" + conn.getResponseMessage());
                    listener.onHttpError(conn.getResponseCode(), conn.getResponseMessage());
                }
                return false;
            }
            return true;
        } catch (Exception e) {
            failData = e.getMessage();
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            return false;
        } catch (OutOfMemoryError e) {
            failData = e.getMessage();
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            return false;
        } finally {
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public UploadListener getListener() {
        return listener;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        this.cancel = true;
    }

    /**
     * Callbacks run synchronously on the thread that called start, so that thread is blocked until
     * the upload ends.
     */
    public interface UploadListener {
        void onCancel();

        void onHttpError(int responseCode, String message);

        void onError(String message);

        void onSuccess(String successData);

        void fileNoFoundError(String filePath);

        /**
         * all is the number of bytes sent so far; progressAll is the stream's full length.
         */
        void upload(int all, int progressAll);

    }

}
