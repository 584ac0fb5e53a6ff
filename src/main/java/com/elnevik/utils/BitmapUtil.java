/*
 * The display helpers set a resource or network URI on a Fresco SimpleDraweeView and return the
 * same view for chaining. The upload helpers form a pipeline: read the EXIF rotation, decode at a
 * reduced size by subsampling, re-encode as JPEG at falling quality until under a size limit, then
 * save.
 */
package com.elnevik.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Images: shown through Fresco, and picked photos scaled, compressed and saved before an upload.
 */
public class BitmapUtil {

    public static SimpleDraweeView setImageByLocalUrl(SimpleDraweeView view, int resId) {
        // The resource id is turned into a URI, so local drawables go through the same Fresco
        // loading path as network pictures.
        view.setImageURI(UriUtil.getUriForResourceId(resId));
        return view;
    }

    /** Shows the picture at the url, with the resource until it loads or when it fails. */
    public static SimpleDraweeView setImageByNetUrl(SimpleDraweeView view, String url, int placeholderRes) {
        // Both images are set before the URI, so the placeholder is already in place when the load
        // starts.
        view.getHierarchy().setPlaceholderImage(placeholderRes);
        view.getHierarchy().setFailureImage(placeholderRes);
        view.setImageURI(url);
        return view;
    }

    /** The rotation (0, 90, 180 or 270) that the photo's EXIF orientation asks for. */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are mapped; flipped or transposed orientations fall to
            // the default and give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file counts as needing no rotation.
            return 0;
        }
    }

    /** Decodes the file scaled down by a power of two to about the size given; null on failure. */
    public static Bitmap compressBySize(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the call only fills outWidth and outHeight and allocates no
        // pixels.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the halved size would still cover both targets, so the result
        // is never smaller than asked, e.g. 4000x3000 for 800x600: halves of 2000x1500 and
        // 1000x750 pass, 500x375 does not, so sample 4 gives 1000x750; for an unreadable file with
        // positive targets the loop does not run and the decode returns null.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Lowers the JPEG quality until the image takes at most maxKb kilobytes (or quality 10). */
    public static Bitmap compressByQuality(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Steps down by 10 from 100, re-encoding from the original bitmap each time, and stops at
        // 10 even if still too large, e.g. maxKb 200 allows up to 204800 bytes.
        while (out.size() > maxKb * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        // Returns a decoded copy of the compressed bytes, so the JPEG loss shows in the result,
        // while the input bitmap is left as it was.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static boolean saveImage(Bitmap bitmap, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            // Returns compress's own result; a file that cannot be opened or written gives false,
            // and the stream is closed either way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static Bitmap decodeFile(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** Downloads the picture (blocking: call it off the main thread); null on failure. */
    public static Bitmap downloadBitmap(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // An HTTP error status makes getInputStream throw, which ends in null like a
                // network failure, and decodeStream itself returns null for data that is not an
                // image.
                return BitmapFactory.decodeStream(in);
            } finally {
                // Runs after the stream is closed, on success and on failure alike.
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
