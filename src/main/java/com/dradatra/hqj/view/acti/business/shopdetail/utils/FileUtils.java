/*
 * Creates the folder ROOT_DIR under the external storage root, but only when that storage is
 * mounted. The context argument is not read.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 创建应用在外部存储上的根目录（图片等保存在其下）
 */
public class FileUtils {
    public static final String ROOT_DIR = "/示例应用";

    public static void init(Context context) {
        // When storage is not mounted, no folder is made and no error is raised.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File root = new File(Environment.getExternalStorageDirectory().getPath() + ROOT_DIR);
            if (!root.exists()) {
                root.mkdirs();
            }
        }
    }
}
