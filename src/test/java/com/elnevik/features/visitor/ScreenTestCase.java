/*
 * Shared helpers for screen tests. row forces a RecyclerView to lay out every row before fetching
 * one, and count asks the adapter rather than the laid-out children. decode turns a shown bitmap
 * back into QR text with ZXing and fails the test when no code can be read.
 */
package com.elnevik.features.visitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.elnevik.AppTestCase;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;


/** Helpers for the screens of the visitor, contacts, certification, finance and provider tests. */
public abstract class ScreenTestCase extends AppTestCase {

    /** Lays the list out tall enough for every row and answers the row view at position. */
    protected View row(RecyclerView list, int position) {
        // A fixed 720 by 20000 pixel layout leaves room for all rows, so
        // findViewHolderForAdapterPosition finds a bound holder; a position past what fits would
        // return null and throw on itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Reads back the QR code an ImageView shows (transparent pixels count as white paper). */
    protected static String decode(ImageView view) {
        return decode(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    protected static String decode(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            // A pixel whose alpha byte is zero becomes opaque white. RGBLuminanceSource ignores
            // alpha, so a transparent 0x00000000 would read as black and fill the quiet zone.
            if (pixels[i] >>> 24 == 0) {
                pixels[i] = 0xffffffff;
            }
        }
        try {
            // PURE_BARCODE tells ZXing that the image holds only the code, unrotated, as generated
            // bitmaps do.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (Exception e) {
            // Any decoding failure becomes an AssertionError, so the test fails with a clear
            // message rather than erroring.
            throw new AssertionError("no QR code", e);
        }
    }
}
