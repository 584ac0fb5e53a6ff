/*
 * Shows the signed-in user's profile and opens its edit screens. Cached name, company and status
 * from prefs fill the screen at once. The 1004 reply then sets the avatar, name, signature and
 * gender and stores the server's status. A picked photo is shrunk, rotated, saved to a temporary
 * file and uploaded, and the 3003 reply shows it and deletes the file.
 */
package com.elnevik.features.user.person;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.user.model.UserBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.BitmapUtil;
import com.elnevik.utils.LogUtil;
import com.elnevik.utils.ToastUtil;
import com.tendcloud.tenddata.TCAgent;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen that shows and edits the signed-in user's profile. Server replies arrive through
 * handleMessage, keyed by request code. Edits made on other screens arrive as EventBus events in
 * onMessage.
 */
public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    /**
     * Temporary JPEG built in onActivityResult and sent by uploadAvatar; it is deleted when the
     * 3003 reply arrives, whether the upload succeeded or not.
     */
    private File avatarFile;
    @BindView(R.id.btn_back)
    Button mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_full_name)
    TextView mTvFullName;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_company)
    TextView mTvCompany;

    /**
     * Both dialogs are dismissed together after every reply and again in onDestroy.
     */
    private ProgressDialog loadingDialog;
    private ProgressDialog uploadDialog;
    /**
     * Verification status passed to isEditable. It is read from prefs in initView and replaced by
     * the server's value on each 1004 reply.
     */
    private String status;
    /**
     * A single directory named after the app on external storage; the mkdir in onActivityResult
     * creates only this last level.
     */
    private File                avatarCacheDir = new File(Environment.getExternalStorageDirectory() + "/" + MyApplication.getInstance().getString(R.string.app_name));
    /**
     * True once the server reports an avatar URL or an upload succeeds; while true, a gender
     * change keeps the avatar instead of switching to a default drawable.
     */
    private boolean hasAvatar                  = false;

    // Falls back to the stored status when none is given
    private boolean isEditable(String power) {
        // Any value other than exactly AUTHENTICATED counts as editable, including null from both
        // sources. For example, power null with prefs status AUTHENTICATED gives a toast and
        // false, while any other non-empty power gives true without reading prefs.
        if (!TextUtils.equals("AUTHENTICATED", TextUtils.isEmpty(power) ? prefs.getString("status", null) : power)) {
            return true;
        } else {
            ToastUtil.show("您已认证，无法修改");
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        // Registered before initView starts the request, and unregistered in onDestroy so the bus
        // stops delivering to a destroyed screen.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("个人信息");
        BitmapUtil.setImageByLocalUrl(mIvAvatar, R.drawable.avatar_woman);
        requestUserInfo();
        status = prefs.getString("status", null);
        // Cached company and name show at once. The reply overwrites the name, but the company
        // changes only through event 3016.
        mTvCompany.setText(prefs.getString("company_name", ""));
        mTvFullName.setText(prefs.getString("full_name", ""));
        loadingDialog = createProgressDialog(this, "正在获取中...");
        uploadDialog = createProgressDialog(this, "正在上传...");
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction avoids leaking a dialog window attached to this activity.
        dismissDialog(loadingDialog);
        dismissDialog(uploadDialog);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void requestUserInfo() {
        showDialog(loadingDialog);
        // The reply comes back to handleMessage with what == 1004.
        AsyncHttpUtil.request(0, this, "https://api.appservice.example/api/user/getUser", presenter, null, 1004, null, null);
    }

    /**
     * Requires avatarFile to be set, which onActivityResult does just before calling this. The
     * file is sent keyed by its own name, and the reply comes back as what == 3003.
     */
    private void uploadAvatar() {
        showDialog(uploadDialog);
        Map<String, File> fileMap = new LinkedHashMap<>();
        fileMap.put(avatarFile.getName(), avatarFile);
        AsyncHttpUtil.postFile(this, "https://api.appservice.example/api/user/uploadAvatar", presenter, "avatar", fileMap, null, 3003, null, null);
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs BaseActivity's handling first, then acts only on codes 3003 and 1004; any other
        // code just closes the dialogs.
        super.handleMessage(msg);
        switch (msg.what) {
            case 3003:
                ResultBean resultBean = (ResultBean) msg.obj;
                // A non-empty resultData is used as the new avatar's address. On success,
                // hasAvatar is set and events 3007 and 3006 are posted with success true on the
                // default bus.
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    mIvAvatar.setImageURI(Uri.parse(resultBean.getResultData()));
                    hasAvatar = true;
                    EventBus.getDefault().post(new EventMessageBean(3007, null, true));
                    EventBus.getDefault().post(new EventMessageBean(3006, null, true));
                } else {
                    ToastUtil.show("上传失败");
                }
                // Runs on success and failure alike, so each picked photo's temporary copy is
                // removed after one upload attempt.
                if (avatarFile != null && avatarFile.isFile()) {
                    avatarFile.delete();
                }
                break;
            case 1004:
                ResultBean bean = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(bean.getResultData())) {
                    // An empty resultData or a null parse result leaves every view and the status
                    // unchanged.
                    UserBean userBean = JSON.parseObject(bean.getResultData(), UserBean.class);
                    if (userBean != null) {
                        // Gender chooses the fallback drawable, and a non-empty avatar URL is
                        // loaded with "!200_200" appended. A gender other than MAN or WOMAN leaves
                        // the avatar as it was.
                        if ("MAN".equals(userBean.getGender())) {
                            if (TextUtils.isEmpty(userBean.getAvatar())) {
                                BitmapUtil.setImageByLocalUrl(mIvAvatar, R.drawable.avatar_man);
                            } else {
                                BitmapUtil.setImageByNetUrl(mIvAvatar, userBean.getAvatar() + "!200_200", R.drawable.avatar_man);
                            }
                        } else if ("WOMAN".equals(userBean.getGender())) {
                            if (TextUtils.isEmpty(userBean.getAvatar())) {
                                BitmapUtil.setImageByLocalUrl(mIvAvatar, R.drawable.avatar_woman);
                            } else {
                                BitmapUtil.setImageByNetUrl(mIvAvatar, userBean.getAvatar() + "!200_200", R.drawable.avatar_woman);
                            }
                        }
                        hasAvatar = TextUtils.isEmpty(userBean.getAvatar()) ? false : true;
                        mTvFullName.setText(userBean.getFullName());
                        mTvSignature.setText(userBean.getSignature());
                        // Any value other than MAN, including null, shows the woman label.
                        mTvGender.setText(TextUtils.equals("MAN", userBean.getGender()) ? R.string.gender_man : R.string.gender_woman);
                        status = userBean.getStatus();
                        // Saved so isEditable's prefs fallback sees the server's status.
                        prefs.saveParam("status", userBean.getStatus());
                    }
                }
                break;
        }
        dismissDialog(loadingDialog);
        dismissDialog(uploadDialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 66 is handled. The picked paths come in the
        // "outputList" extra, and only the first one is used; an empty list gives the failure
        // toast.
        if (resultCode == RESULT_OK && requestCode == 66) {
            ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
            LogUtil.d(images.size() + "    " + images.toString());
            String path = images.size() > 0 ? images.get(0) : null;
            if (TextUtils.isEmpty(path)) {
                ToastUtil.show("读取照片信息失败");
            } else {
                // The angle is read from the original file, because the later steps work on Bitmap
                // objects rather than on the file.
                int degree = BitmapUtil.readPictureDegree(path);
                // The bitmap is compressed by size with bounds 600 and 600, then by quality with
                // 150. A null from the size step skips the upload without a message.
                Bitmap bitmap = BitmapUtil.compressBySize(path, 600, 600);
                if (bitmap != null) {
                    bitmap = BitmapUtil.compressByQuality(bitmap, 150);
                    String photoPath = avatarCacheDir.toString() + "/" + System.currentTimeMillis() + ".jpg";
                    if (!avatarCacheDir.exists()) {
                        avatarCacheDir.mkdir();
                    }
                    if (bitmap != null) {
                        // 旋转bitmap
                        if (degree > 0) {
                            // Rotating by 90 or 270 swaps the sides; for example, a 600 by 450
                            // bitmap turned 90 degrees becomes 450 by 600. The filter flag smooths
                            // the result.
                            Matrix matrix = new Matrix();
                            matrix.postRotate(degree);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        }

                        BitmapUtil.saveImage(bitmap, photoPath);
                        avatarFile = new File(photoPath);
                        uploadAvatar();
                    }
                }
            }
        }
    }

    @OnClick({R.id.rl_avatar, R.id.btn_back, R.id.tv_gender, R.id.tv_full_name, R.id.tv_signature, R.id.tv_company})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                removeFromStack(this);
                break;
            case R.id.rl_avatar:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(new String[]{"更换头像"}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                ImageSelectorActivity.start(PersonInfoActivity.this, 1, 2, true, true, true);
                                break;
                            default:
                                break;
                        }
                    }
                });
                AlertDialog dlg = builder.create();
                dlg.getWindow().setGravity(Gravity.BOTTOM);
                dlg.show();
                break;
            case R.id.tv_full_name:
                // Name, gender and company open only while isEditable allows. The edited name is
                // shown when event 3013 arrives, since onActivityResult handles no 3001 result.
                if (isEditable(status)) {
                    startActivityForResult(new Intent(this, FullNameActivity.class).putExtra("full_name", mTvFullName.getText().toString().trim()), 3001);
                }
                break;
            case R.id.tv_gender:
                if (isEditable(status)) {
                    // Passes the displayed gender label; the choice comes back as event 3014.
                    startActivity(new Intent(this, GenderActivity.class).putExtra("gender", mTvGender.getText().toString()));
                }
                break;
            case R.id.tv_signature:
                // Signature is not gated by isEditable, so it stays editable after authentication;
                // event 3015 updates the text.
                startActivityForResult(new Intent(this, SignageActivity.class).putExtra("signage", mTvSignature.getText().toString().trim()), 3002);
                break;
            case R.id.tv_company:
                if (isEditable(status)) {
                    startActivity(new Intent(this, ChooseCompanyActivity.class));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessageBean messageBean) {
        // Delivered on the main thread, so each branch can touch views directly. Codes 3013, 3015
        // and 3016 carry the new text in getMessage.
        if (messageBean.getCode() == 3013) {
            mTvFullName.setText(messageBean.getMessage());
        } else if (messageBean.getCode() == 3015) {
            mTvSignature.setText(messageBean.getMessage());
        } else if (messageBean.getCode() == 3016) {
            mTvCompany.setText(messageBean.getMessage());
        } else if (messageBean.getCode() == 3014) {
            // For 3014, success true means man and false means woman. The default drawable changes
            // only while hasAvatar is false, so a real avatar stays.
            if (messageBean.isSuccess()) {
                if (!hasAvatar) {
                    BitmapUtil.setImageByLocalUrl(mIvAvatar, R.drawable.avatar_man);
                }
                mTvGender.setText(getString(R.string.gender_man));
            } else {
                if (!hasAvatar) {
                    BitmapUtil.setImageByLocalUrl(mIvAvatar, R.drawable.avatar_woman);
                }
                mTvGender.setText(getString(R.string.gender_woman));
            }
        } else if (messageBean.getCode() == 3019) {
            requestUserInfo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // TCAgent pause and resume calls are paired, each made after the framework's own callback.
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

}
