/*
 * Encodes a string as a 700×700 QR code using UTF-8 hints and turns the resulting bit matrix into
 * black and white ARGB pixels. It then shows the bitmap in the given ImageView. A null or empty
 * string returns without touching the view. An encoding failure is printed, and the view keeps
 * whatever it showed before.
 */
package com.evvetra.dianjian.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * @ClassName: QRCodeUtils
 * @Description: 二维码生成工具类
 */

public class QRCodeUtils {

    public static void createQRcodeImage(String QRString, final ImageView qr_image) {
        try {
            // The later checks add nothing once the empty string is excluded, since a non-null,
            // non-empty string always has length of at least 1.
            if (QRString == null || "".equals(QRString) || QRString.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            // The 700 passed here must match IMAGE_SIZE below, because the loops read the matrix
            // at every coordinate up to IMAGE_SIZE.
            BitMatrix martix = writer.encode(QRString, BarcodeFormat.QR_CODE, 700, 700, hints); // 700是二维码图片大小
            int IMAGE_SIZE = 700; // 二维码图片大小
            int[] pixels = new int[IMAGE_SIZE * IMAGE_SIZE];
            for (int y = 0; y < IMAGE_SIZE; y++) {
                for (int x = 0; x < IMAGE_SIZE; x++) {
                    if (martix.get(x, y)) {
                        // Row-major index whose stride IMAGE_SIZE must equal the encode size; for
                        // example x=3, y=2 lands at 1403.
                        pixels[y * IMAGE_SIZE + x] = Color.BLACK;
                    } else {
                        pixels[y * IMAGE_SIZE + x] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(IMAGE_SIZE, IMAGE_SIZE, Bitmap.Config.ARGB_8888);
            // The stride equals the width, so each run of IMAGE_SIZE pixels fills exactly one
            // bitmap row.
            bitmap.setPixels(pixels, 0, IMAGE_SIZE, 0, 0, IMAGE_SIZE, IMAGE_SIZE);
            // This updates a view, so Android requires the call to be made on the thread that owns
            // the ImageView.
            qr_image.setImageBitmap(bitmap);
        } catch (WriterException e) {

            e.printStackTrace();
        }

    }

}
