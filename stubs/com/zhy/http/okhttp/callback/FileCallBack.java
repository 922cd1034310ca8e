// Stand-in for okhttputils' com.zhy.http.okhttp.callback.FileCallBack (the library is not
// served): writes the body to destFileDir/destFileName and reports the progress on the main
// thread.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long sum = 0;
        byte[] buf = new byte[2048];
        try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                final long done = sum;
                OkHttpUtils.runOnMain(() -> inProgress(done * 1.0f / total, total, id));
            }
            fos.flush();
        } catch (IOException e) {
            // A partly written file is removed before the failure goes on; okhttputils'
            // FileCallBack leaves it in place.
            file.delete();
            throw e;
        }
        return file;
    }
}
