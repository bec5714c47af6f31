package com.ixmero.wskbase.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;
import com.ixmero.wskbase.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

	/** Longest side, in pixels, that a compressed image keeps at most. */
	private static final int MAX_SIDE = 1280;
	private static final int JPEG_QUALITY = 80;

	/**
	 * Scales the image at srcImagePath down by a power of two until its longest side is at most
	 * MAX_SIDE and writes it as JPEG to the app's external files directory plus relativeOutPath
	 * (e.g. "/jjdj/1700000000000_base.jpeg"), creating the folders. Returns the written file's
	 * absolute path, or srcImagePath when the image cannot be read or written.
	 */
	public static String compress(String srcImagePath, String relativeOutPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcImagePath, options);
		int sample = 1;
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(srcImagePath, options);
		if (bitmap == null) {
			MyLog.err("ImageUtil: cannot decode " + srcImagePath);
			return srcImagePath;
		}
		File outFile = new File(Utils.getApp().getExternalFilesDir("") + relativeOutPath);
		File dir = outFile.getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		try (FileOutputStream out = new FileOutputStream(outFile)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
			out.flush();
		} catch (IOException e) {
			MyLog.err("ImageUtil: " + e);
			return srcImagePath;
		} finally {
			bitmap.recycle();
		}
		return outFile.getAbsolutePath();
	}

}
