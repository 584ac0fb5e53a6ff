/*
 * Lets the user write a title and a rich-text body, add pictures and publish the result. Picked
 * images come back in onActivityResult, where they are compressed, rotated, saved and uploaded;
 * handleMessage gets the returned addresses as what 1001 and inserts them into the body. The
 * release button works only while both editors hold text, and pressing it sends both, and a
 * successful reply (what 1002) closes the screen. The count of img tags in the body, kept in
 * imgCount, caps picking at nine pictures.
 */
package com.elnevik.features.information;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.BitmapUtil;
import com.elnevik.utils.ScreenUtil;
import com.elnevik.utils.ToastUtil;
import com.tendcloud.tenddata.TCAgent;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.richeditor.RichEditor;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class InformationReleaseActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.news_release_back)
    Button backBtn;
    @BindView(R.id.news_content_edit)
    RichEditor contentEditor;
    @BindView(R.id.news_title_edit)
    RichEditor titleEditor;
    @BindView(R.id.news_select_pic_iv)
    ImageView selectPicBtn;
    @BindView(R.id.news_select_pic_layout)
    RelativeLayout selectPicLayout;
    @BindView(R.id.information_release_tv)
    TextView releaseTv;
    /**
     * Passed unchanged as the mode argument on every call to ImageSelectorActivity.start.
     */
    private final int initialMode = 1;

    //选中的图片路径
    private List<String> selectedPaths = new ArrayList<>();
    //服务器返回的图片地址
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Created in initEditors, shown while pictures upload, and dismissed after any handled message
     * and in onDestroy.
     */
    private ProgressDialog progressDialog;
    /**
     * Latest HTML from each editor, set by its text-change listener; both are null until the user
     * first types, which updateReleaseButton treats as empty.
     */
    String titleText;
    String contentText;
    //已选择的图片数量
    private int selectedCount;
    //需要上传的图片文件集
    private Map<String, File> pictureFiles;
    //图片压缩后的目录
    private File compressDir = new File(Environment.getExternalStorageDirectory() + "/" + MyApplication.getInstance().getString(R.string.application_name));
    //正文中已插入的图片数量
    int imgCount;

    /**
     * Non-greedy match from "<img" to the nearest ">", so each tag counts once; for example
     * "<p>a<img src=x></p><img src=y>" gives countImages a result of 2.
     */
    private static Pattern imgPattern = Pattern.compile("\\<img(.*?)\\>");

    public static int countImages(String s) {
        Matcher m = imgPattern.matcher(s);
        int i = 0;
        while (m.find()) {
            i++;
        }
        return i;
    }

    /**
     * Needs the bound views, so it runs after ButterKnife.bind. Each editor's listener stores the
     * new text and refreshes the button, and the body's listener also recounts its img tags. The
     * text fields are reset to null and the button refreshed last, so the screen opens with
     * release disabled.
     */
    private void initEditors() {

        titleEditor.setEditorHeight(50);
        titleEditor.focusEditor();
        titleEditor.setEditorFontSize(20);
        titleEditor.setEditorFontColor(0xff333333);
        titleEditor.setPlaceholder("标题");
        titleEditor.setPadding(10, 12, 10, 10);
        titleEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                titleText = text;
                updateReleaseButton();
            }
        });

        contentEditor.setEditorFontSize(16);
        contentEditor.setPadding(10, 20, 10, 5);
        contentEditor.setEditorFontColor(0xff888888);
        contentEditor.focusEditor();
        contentEditor.setEditorHeight(ScreenUtil.getScreenHeight(this) * 5);
        contentEditor.setPlaceholder("正文");
        contentEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                contentText = text;
                imgCount = countImages(text);
                updateReleaseButton();
            }
        });
        progressDialog = createProgressDialog(this, "图片正在上传...");

        titleText = null;
        contentText = null;
        updateReleaseButton();
    }

    /**
     * Applies the same test three times: when both texts are non-empty the button gets white text,
     * becomes clickable and gets the primary background, and otherwise it gets gray text, is not
     * clickable and gets the other background. The release view's background must be a
     * GradientDrawable or the cast fails.
     */
    final void updateReleaseButton() {
        releaseTv.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), (!TextUtils.isEmpty(titleText) && !TextUtils.isEmpty(contentText)) ? R.color.white : R.color.title_gray_color));
        releaseTv.setClickable((!TextUtils.isEmpty(titleText) && !TextUtils.isEmpty(contentText)));
        GradientDrawable drawable = (GradientDrawable) releaseTv.getBackground();
        drawable.setColor(ContextCompat.getColor(MyApplication.getInstance(), (!TextUtils.isEmpty(titleText) && !TextUtils.isEmpty(contentText)) ? R.color.colorPrimary : R.color.content_eye_color));
    }

    /**
     * Title and body go as form fields, and the reply comes back to handleMessage with what 1002.
     */
    private void publishInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("title", titleText);
        params.put("content", contentText);
        AsyncHttpUtil.request(1, this, "https://api.newsboard.example/api/companyNews/addCompanyNews", presenter, params, 1002, null, null);
    }

    /**
     * Empty because the AfterPermissionGranted annotation already makes EasyPermissions rerun
     * pickImages once request 124 is granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Routes network replies by what: 1001 is the picture upload and 1002 is the publish. The
     * progress dialog is dismissed after every message, whatever its what.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 图片上传结果
            case 1001:
                ResultBean uploadResult = (ResultBean) msg.obj;
                if (uploadResult.isSuccess()) {
                    imageUrls.clear();
                    // The result data is parsed as a JSON array of strings that replaces any
                    // earlier addresses, and each address is then inserted into the body in order.
                    imageUrls.addAll(JSONArray.parseArray(uploadResult.getResultData().toString(), String.class));
                    for (int i = 0; i < imageUrls.size(); i++) {
                        Log.v("NewsRelease", "服务器返回的图片地址列表" + imageUrls.get(i));
                        contentEditor.insertImage(imageUrls.get(i), "newsboard");
                        contentEditor.setPadding(10, 10, 10, 10);
                    }
                    setResult(RESULT_OK);
                    ToastUtil.show("上传成功");
                } else {
                    ToastUtil.show("发送失败");
                }
                break;

            // 信息发布结果
            case 1002:
                ResultBean publishResult = (ResultBean) msg.obj;
                if (publishResult.isSuccess()) {
                    ToastUtil.show("发布成功");
                    TCAgent.onEvent(MyApplication.getInstance(), "发布信息-发布");
                    removeFromStack(this);
                } else {
                    ToastUtil.show("发布失败");
                }
                break;
        }
        dismissDialog(progressDialog);
    }

    /**
     * EasyPermissions calls this again once request 124 is granted, so picking resumes without a
     * second tap. The picker is offered only the slots left under nine: with imgCount 3 it may
     * return up to 6 pictures, and at 9 or more a toast is shown instead.
     */
    @AfterPermissionGranted(124)
    public void pickImages() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (imgCount < 9) {
                ImageSelectorActivity.start(this, (9 - imgCount), initialMode, true, true, false);
            } else {
                ToastUtil.show("最多只能上传9张图片");
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "发布图片需要获取访问手机内存权限", 124, perms);
        }
    }

    /**
     * Lets EasyPermissions offer the app settings screen, using the settings and cancel labels,
     * when a denied permission can no longer be requested.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, "没有获得此权限,app将无法继续工作,请打开设置面板修改权限设置。",

                R.string.settings, R.string.cancel, null,

                perms);
    }

    /**
     * Request 66 with RESULT_OK carries the chosen paths in the outputList extra. Each path except
     * the "add" entry is compressed by compressBySize at 480 by 480 and rotated when its stored
     * orientation is above zero. It is then saved as a timestamped jpg in compressDir and keyed by
     * file name, and the LinkedHashMap keeps the selection order for the upload. The reply returns
     * as what 1001 while the progress dialog is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK
                && requestCode == 66) {
            // 获取返回的图片列表
            ArrayList<String> paths = (ArrayList<String>) data.getSerializableExtra("outputList");
            // Grows by each returned batch and is reset to 0 when release is pressed.
            selectedCount = selectedCount + paths.size();
            // Only the latest batch is kept, so pictures picked earlier are not uploaded again.
            selectedPaths.clear();
            selectedPaths.addAll(paths);
            Iterator<String> it;
            if (selectedPaths.size() > 0) {
                //处理图片
                pictureFiles = new LinkedHashMap<>();
                it = selectedPaths.iterator();
                while (it.hasNext()) {
                    String path = it.next();
                    if (TextUtils.equals(path, "add")) {
                        continue;
                    } else {
                        Bitmap bitmap;
                        int degree = BitmapUtil.readPictureDegree(path);
                        bitmap = BitmapFactory.decodeFile(path);
                        bitmap = BitmapUtil.compressBySize(path, 480, 480);
                        String imagePath = compressDir.toString() + "/" + System.currentTimeMillis() + ".jpg";
                        if (!compressDir.exists()) {
                            compressDir.mkdir();
                        }
                        // When compressBySize returns null, the picture is skipped and left out of
                        // the upload map.
                        if (bitmap != null) {
                            // 根据图片的方向旋转bitmap
                            if (degree > 0) {
                                Matrix m = new Matrix();
                                m.postRotate(degree);
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                        bitmap.getHeight(), m, true);
                            }
                            BitmapUtil.saveImage(bitmap, imagePath);
                            File file = new File(imagePath);
                            pictureFiles.put(file.getName(), file);
                        }
                    }
                }
            }

            AsyncHttpUtil.postFile(this, "https://api.newsboard.example/api/file/uploadPictureToAliYun", presenter, "picture", pictureFiles, null, 1001, null, null);
            showDialog(progressDialog);
        }
        // 从应用设置页面返回
        if (requestCode == 16061) {
            Toast.makeText(this, "请继续", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Reached through the binder's debouncing listeners for these three ids. Release publishes
     * only when both texts are non-empty, which matches the button state set by
     * updateReleaseButton.
     */
    @OnClick({R.id.news_select_pic_iv, R.id.news_release_back, R.id.information_release_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.news_select_pic_iv:
                pickImages();
                break;
            case R.id.news_release_back:
                removeFromStack(this);
                break;
            case R.id.information_release_tv:
                if (!titleText.equals("") && !contentText.equals("")) {
                    publishInfo();
                    selectedCount = 0;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind can find the views, and initEditors must
        // come after bind because it uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_news);
        ButterKnife.bind(this);
        initEditors();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away, so an upload still in progress does
        // not leave it showing.
        dismissDialog(progressDialog);
        super.onDestroy();
    }

    //EasyPermission的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result also goes to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns pickImages when request 124 is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
