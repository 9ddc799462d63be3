/*
 * Loads local images downscaled by a power of two with two decodes: the first reads only the
 * bounds, the second decodes with inSampleSize picked by calculateInSampleSize. A missing file or
 * undecodable bounds return null before any pixels are decoded.
 */
package com.dratelor.commons;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;

/**
 * 图片工具
 */
public class ImageUtil {

	/**
	 * 按宽度载入本地图片(按2的幂缩小到不小于width)，width为-1时载入原图
	 *
	 * @return 图片，文件不存在或无法解码时返回null
	 */
	public static Bitmap loadImageBitmap(String path, int width) {
		return loadImageBitmap(path, width, -1);
	}

	/**
	 * 按宽高载入本地图片(按2的幂缩小到宽高都不小于要求)，宽或高为-1时该边不限制，都为-1时载入原图
	 *
	 * @return 图片，文件不存在或无法解码时返回null
	 */
	public static Bitmap loadImageBitmap(String path, int width, int height) {
		if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
			return null;
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}

		options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, width, height);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 最大的2的幂缩放比，使缩放后的宽高仍不小于要求的宽高
	 */
	private static int calculateInSampleSize(int outWidth, int outHeight, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		// When neither side is restricted, 1 is returned and the image is decoded at full size.
		if (reqWidth <= 0 && reqHeight <= 0) {
			return inSampleSize;
		}
		// Example: 4000x3000 with reqWidth 1000 and no height limit: 2 gives 2000, 4 gives 1000, 8
		// gives 500 which is too small, so 4 is returned and the image decodes to about 1000x750.
		while (true) {
			int next = inSampleSize * 2;
			boolean widthOk = reqWidth <= 0 || outWidth / next >= reqWidth;
			boolean heightOk = reqHeight <= 0 || outHeight / next >= reqHeight;
			if (widthOk && heightOk && outWidth / next > 0 && outHeight / next > 0) {
				inSampleSize = next;
			} else {
				break;
			}
		}
		return inSampleSize;
	}
}
