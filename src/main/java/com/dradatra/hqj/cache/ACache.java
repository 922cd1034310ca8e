/*
 * On-disk string cache: get returns one shared instance per cache folder, and each instance maps a
 * key to a file in that folder, written and read whole as UTF-8 text. Its put, getAsString and
 * remove are synchronized on the instance, so calls on it run one at a time.
 */
package com.dradatra.hqj.cache;

import android.content.Context;

import com.dradatra.hqj.MApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small file cache: each key is one file under the app's cache folder "ACache".
 */
public class ACache {
    /**
     * Keyed by the folder's absolute path, so gets with different contexts of the app share one
     * instance.
     */
    private static final Map<String, ACache> instances = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** Callers may pass a fragment's context before it is attached: the app's cache is the same. */
    public static synchronized ACache get(Context ctx) {
        File dir = new File((ctx != null ? ctx : MApplication.getInstance()).getCacheDir(), "ACache");
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the key's hashCode in decimal, which may be negative; keys with equal
        // hash codes use the same file.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, String value) {
        // A null value deletes the entry, so getAsString then returns null.
        if (value == null) {
            remove(key);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] data = new byte[(int) f.length()];
            int n = 0;
            // read may return fewer bytes than asked, so it loops until the file length is filled
            // or the stream ends; an empty file yields "".
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(data, 0, n, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }
}
