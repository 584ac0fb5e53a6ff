/*
 * Shows a pager of full-screen zoomable images whose URL or local-path strings come from the
 * banner's data list. Each page is built in onCreateItemView: a tap closes
 * SelectedPreViewActivity, and a long press opens a dialog whose one item saves the image. Saving
 * reuses the file from Fresco's main disk cache when it exists; otherwise it downloads the bitmap
 * on an AsyncTask. Both paths end in the static saveImage, which writes a JPEG and registers it
 * with the media store.
 */
package com.elnevik.features.dynamic.banner;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.elnevik.R;
import com.elnevik.base.activity.ActivityStackManager;
import com.elnevik.constants.MyApplication;
import com.elnevik.features.dynamic.activity.SelectedPreViewActivity;
import com.elnevik.utils.BitmapUtil;
import com.elnevik.utils.ToastUtil;
import com.elnevik.utils.ViewFindUtils;
import com.elnevik.widget.OnLongPressListener;
import com.elnevik.widget.OnTapListener;
import com.elnevik.widget.ZoomableDraweeView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PreViewImageBanner extends BaseIndicatorBanner<String, PreViewImageBanner> {

    /**
     * Context passed to the constructor. The long-press dialog and the save calls use it, while
     * inflation uses the superclass's mContext.
     */
    Context context;

    public PreViewImageBanner(Context context) {
        // Both shorter constructors chain to the three-argument one with defStyleAttr 0, so the
        // context field is always stored.
        this(context, null, 0);
    }


    public PreViewImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreViewImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onTitleSlect(TextView title, int position) {

    }

    @Override
    public View onCreateItemView(final int position) {

        View inflate = View.inflate(mContext, R.layout.item_preview_image, null);
        ZoomableDraweeView imageView = (ZoomableDraweeView) ViewFindUtils.find(inflate, R.id.img_banner_selected);

        // Each page is sized to the full display in pixels, and CENTER_CROP fills that area by
        // cropping whichever edge of the image overflows.
        int width = mDisplayMetrics.widthPixels;
        int height = mDisplayMetrics.heightPixels;

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        imageView.setOnClickListener(new OnTapListener() {
            @Override
            public void onTap() {
                // Finishes the preview activity through the shared activity stack, so a single tap
                // on the image leaves the preview.
                ActivityStackManager.getInstance().finishActivity(SelectedPreViewActivity.class);
            }
        });

        //长按点击事件
        imageView.setOnLongPressListener(new OnLongPressListener() {
            @Override
            public void onLongPress() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                String[] items = new String[]{"保存图片"};
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            // Index 0 is the only entry in items, the save action.
                            case 0:
                                // use the file from the Fresco disk cache if present, else download the image
                                BinaryResource cached = Fresco.getImagePipelineFactory().getMainFileCache().getResource(
                                        new SimpleCacheKey(Uri.parse(mDatas.get(position)).toString()));
                                // The cached resource is cast to FileBinaryResource to reach its
                                // file. A cache miss leaves file null and sends control to the
                                // download branch.
                                File file = cached == null ? null : ((FileBinaryResource) cached).getFile();
                                if (file != null && file.exists()) {
                                    // A cache hit is decoded and saved at once on the UI thread.
                                    saveImage(context, BitmapUtil.decodeFile(file));
                                } else {
                                    // On a miss, the download and the file write run in
                                    // doInBackground, and the result toast appears in
                                    // onPostExecute on the UI thread.
                                    new AsyncTask<Object, Void, Boolean>() {
                                        @Override
                                        protected void onPreExecute() {
                                            super.onPreExecute();
                                        }

                                        @Override
                                        protected Boolean doInBackground(Object... params) {
                                            return saveImageInBackground(context);
                                        }

                                        @Override
                                        protected void onPostExecute(Boolean success) {
                                            super.onPostExecute(success);
                                            showSaveResult(success);
                                        }
                                    }.execute(new Object());
                                }
                                break;
                        }

                    }
                });
                builder.create().show();
            }

            protected Boolean saveImageInBackground(Context context) {
                // Downloads the bitmap for this page's entry and hands it to saveImage, whose
                // boolean becomes the task's result.
                return saveImage(context, BitmapUtil.downloadBitmap(mDatas.get(position)));
            }

            protected void showSaveResult(Boolean result) {
                if (result) {
                    ToastUtil.show("保存成功");
                } else {
                    ToastUtil.show("保存失败");
                }
            }


        });

        // With no data, or an empty entry for this page, the page shows the no-pictures
        // placeholder drawable instead.
        if (null != mDatas && mDatas.size() > 0) {
            String bannerUrl = mDatas.get(position);
            if (!TextUtils.isEmpty(bannerUrl)) {
                if (!bannerUrl.startsWith("http")) {
                    bannerUrl = "file://" + bannerUrl;
                }
                imageView.setImageURI(Uri.parse(bannerUrl));
            } else {
                imageView.setImageResource(R.drawable.icon_pictures_no);
            }
        } else {
            imageView.setImageResource(R.drawable.icon_pictures_no);
        }
        return inflate;
    }

    //保存图片
    public static boolean saveImage(Context context, Bitmap bmp) {
        // Images go into a folder named by the image_dir_name string resource at the root of
        // external storage. mkdir creates only that single level.
        File appDir = new File(Environment.getExternalStorageDirectory(), MyApplication.getInstance().getString(R.string.image_dir_name));
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file name is the current time in epoch milliseconds followed by .jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // 100 is the highest quality that JPEG compression accepts.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // 通知图库更新
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            ToastUtil.show("保存成功");
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.show("文件不存在");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
