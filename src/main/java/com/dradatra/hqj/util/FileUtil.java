/*
 * Writes image bytes to a file on external storage and builds File handles there. The Bitmap
 * overloads compress to JPEG at quality 100 and pass the bytes to the byte[] saveFile, which picks
 * a folder, creates it if needed, writes the file and returns its path. That method returns an
 * empty string if anything inside its try block fails.
 */
package com.dradatra.hqj.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {


	/**
	 * <dl>
	 * <dt><span class="strong">说明 | 描述:</span></dt>
	 * <dd>直接存入默认目标文件夹,需要配置文件名</dd>
	 * </dl>
	 * @param imageName
	 */
	public static String saveFile(final Context mContext,
			final String imageName, final Bitmap bmp) {
		// An empty folder makes the byte overload fall back to its default dated folder.
		String photoStr = "";
		return saveFile(mContext, photoStr, imageName, bmp);
	}

	public static String saveFile(final Context mContext,
			final String photoStr, final String imageName, final Bitmap bmp) {
		// bitmapToBytes runs before the try block of the byte overload, so a failure while
		// compressing is thrown to the caller instead of yielding "".
		return saveFile(mContext, photoStr, imageName, bitmapToBytes(bmp));
	}

	public static byte[] bitmapToBytes(final Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return baos.toByteArray();
	}

	public static String saveFile(Context mContext, String photoStr,
			String imageName, byte[] btImg) {
		String path = "";
		String now = new SimpleDateFormat("yyyyMMdd", Locale.CHINA)
				.format(new Date());
		FileOutputStream fo = null;
		try {
			// 外存sd+多级目录
			if ((photoStr == null) || (photoStr.trim().length() <= 0)) {
				// The folder name uses today's date in yyyyMMdd form, so files saved on different
				// days land in different folders.
				photoStr = Environment.getExternalStorageDirectory()
						+ "/BXT_SetPic/" + now + "/";
			}
			File dir = new File(photoStr);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// The "" + concatenation turns a null name into the file name "null".
			File file = new File(photoStr, "" + imageName);
			String filePath = file.getPath();// 拿到内存中图片路径
			// 文件输出流，封装file对象
			fo = new FileOutputStream(new File(photoStr, ""
					+ imageName));
			// 将bytes写入到输出流中
			fo.write(btImg);
			fo.close();
			// The path is set only after the write and close succeed, so any exception leaves it
			// as "".
			path = filePath;
		} catch (Exception e) {
		} finally {
			if (fo != null) {
				try {
					fo.close();
				} catch (IOException e) {
				}
			}
		}
		return path;
	}

	public static File getSaveFile(Context context, String fileName) {
		File file = new File(Environment.getExternalStorageDirectory()
				.getPath(), fileName);
		return file;
	}


	/**
	 * filePath is appended directly to the storage root, so it needs a leading slash: "/a" gives
	 * root + "/a". Only the folder is created here, not the file.
	 */
	public static File getSaveFile(String filePath, String fileName) {
		File path = new File(Environment.getExternalStorageDirectory()
				.getPath() + filePath);

		if (!path.exists()) {
			path.mkdirs();
		}
		File file = new File(Environment.getExternalStorageDirectory()
				.getPath() + filePath, fileName);
		return file;
	}



}
