/*
 * Turns a string into a QR-code bitmap using ZXing. It encodes the text with a UTF-8 hint into a
 * bit matrix of the requested size. Each set module becomes an opaque black pixel in an ARGB
 * array. All other pixels stay 0, which is fully transparent.
 */
package com.elnevik.features.visitor.util;

import android.graphics.Bitmap;

import com.google.zxing.MultiFormatWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public final class QrCodeEncoder {

    // Renders a square QR code: black modules on a transparent background.
    public static Bitmap encode(String msg,int size) throws WriterException {
        Hashtable hints = new Hashtable();
        // Declares UTF-8 so non-ASCII text, such as the Chinese strings used elsewhere, is encoded
        // correctly.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = new MultiFormatWriter().encode(msg, BarcodeFormat.QR_CODE, size,
                size, hints);
        // Sizes are read back from the matrix rather than assumed equal to the requested size.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Row-major index: with width 1000, x=3 and y=2 gives 2003.
                    pixels[y * width + x] = 0xff000000;
                }

            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

}
