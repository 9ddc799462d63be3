/*
 * Decodes a QR code from an image file. The file is decoded at reduced size, its pixels are copied
 * into a luminance source, and zxing tries a hybrid binarizer first, then a global histogram
 * binarizer if the first finds nothing. The shared hint map limits decoding to QR codes, asks for
 * extra effort and reads text as UTF-8; it is built once when the class loads.
 */
package com.dratelor.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 解析图片文件中的二维码(zxing)
 */
public class QRCodeDecoder {

    private static final String TAG = "QRCodeDecoder";

    /** 解码前图片的最大边长，过大的图片先缩小 */
    private static final int MAX_SIDE = 800;

    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /**
     * 同步解析(耗时，需在后台线程调用)
     *
     * @param picturePath 图片路径
     * @return 二维码内容，解析失败返回null
     */
    public static String syncDecodeQRCode(String picturePath) {
        // A null bitmap means the file could not be decoded as an image, for example because the
        // path does not exist.
        Bitmap bitmap = getDecodeAbleBitmap(picturePath);
        if (bitmap == null) {
            MyLog.e(TAG, "decode bitmap failed: " + picturePath);
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one ARGB int per pixel, with the row stride equal to the width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(HINTS);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            try {
                // A second pass runs on the same source with the other binarizer; null is returned
                // only when both passes fail.
                result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (NotFoundException e2) {
                MyLog.e(TAG, "no qr code found: " + picturePath);
                return null;
            }
        }
        return result.getText();
    }

    /**
     * 按最大边长缩小后解码图片
     */
    private static Bitmap getDecodeAbleBitmap(String picturePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only decode fills outWidth and outHeight without loading pixels. For an
        // unreadable file both are -1, so the loop below does not run and the second decode
        // returns null.
        BitmapFactory.decodeFile(picturePath, options);
        int sampleSize = 1;
        // Doubles the sample size until both sides fit. For example, 3000 × 2000 gives 1500 × 1000
        // at 2 and 750 × 500 at 4, so sampleSize ends at 4.
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(picturePath, options);
    }
}
