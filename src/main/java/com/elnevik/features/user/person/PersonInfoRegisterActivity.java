/*
 * Screen that shows and edits a user's profile: name, signature, gender, project, company and
 * avatar. It runs either inside the register flow or as a plain edit. initViews fills fields from
 * preferences and, outside the register flow, fetches the user. Taps in onClick open child
 * screens, pickers or a submit, and each server reply arrives in handleMessage, keyed by the
 * request code given to AsyncHttpUtil. Edited name and signature text comes back over EventBus in
 * onMessage. A successful submit writes the values to preferences, notifies other subscribers and
 * closes the screen.
 */
package com.elnevik.features.user.person;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.company.model.CompanyBean;
import com.elnevik.features.home.MainActivity;
import com.elnevik.features.model.ProjectBean;
import com.elnevik.features.user.model.UserBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.BitmapUtil;
import com.elnevik.utils.LogUtil;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;
import com.elnevik.widget.WheelView;
import com.tendcloud.tenddata.TCAgent;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonInfoRegisterActivity extends BaseActivity {

    /**
     * The bound fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.btn_top_back)
    Button mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_full_name)
    TextView mTvFullName;
    @BindView(R.id.rb_woman)
    RadioButton mRbWoman;
    @BindView(R.id.rb_man)
    RadioButton mRbMan;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.tv_region)
    TextView mTvRegion;
    @BindView(R.id.tv_authentication)
    TextView mTvAuthentication;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;

    /**
     * Reassigned by each showPickerDialog call; the confirm listeners read it when clicked, so
     * they see the wheel of the dialog that is open.
     */
    WheelView wheelView;
    /**
     * These lists run parallel to projectNames and companyNames: handleMessage builds each name
     * list from its list in the same order, so wheel index i maps to element i.
     */
    List<ProjectBean> projects;
    List<CompanyBean> companies;
    /**
     * Cleared and refilled in handleMessage on every picker reply rather than reassigned.
     */
    List<String> projectNames = new ArrayList<>();
    List<String> companyNames = new ArrayList<>();
    /**
     * These four are static, so their values are shared by every instance of this screen.
     * initViews resets gender to the checked man radio and reloads projectId and companyId from
     * preferences on each create.
     */
    private static String gender = "MAN";
    static long projectId = 0;
    static long companyId = 0;
    private static boolean registerFlow = true;
    /**
     * Folder on external storage named after the app_name string; processed photos are saved here
     * before upload. The path is fixed when the activity object is constructed.
     */
    private File avatarDir = new File(Environment.getExternalStorageDirectory() + "/" + MyApplication.getInstance().getString(R.string.app_name));
    private File avatarFile;
    /**
     * Becomes true once the fetched user has an avatar or an upload succeeds. While it is false,
     * gender taps swap the placeholder image.
     */
    private boolean hasAvatar = false;

    /**
     * Created in initViews and shown per request. handleMessage dismisses all three after any
     * reply, so whichever one is showing closes.
     */
    private ProgressDialog loadingDialog;
    private ProgressDialog submitDialog;
    private ProgressDialog uploadDialog;

    SharedPreferencesUtil preferences;

    /**
     * flag 2001 fills the wheel with project names and 2002 with company names; any other value
     * sets no items and no confirm action, leaving only cancel wired.
     */
    private void showPickerDialog(final int flag) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_wheel_view_layout);
        wheelView = (WheelView) dialog.findViewById(R.id.wheelview);
        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button confirm = (Button) dialog.findViewById(R.id.btn_ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        if (flag == 2001) {
            wheelView.setItems(projectNames);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One selected index drives both the label and the id lookup. For example,
                    // index 2 shows projectNames.get(2) and takes the id from projects.get(2),
                    // which belong to the same project.
                    String seletedItem = wheelView.getSeletedItem();
                    mTvRegion.setText(seletedItem);
                    long previousProjectId = projectId;
                    projectId = projects.get(wheelView.getSeletedIndex()).getId();
                    // This compares with the previous pick, which starts as the saved project.
                    // Choosing a different project clears the company, so submit demands one of
                    // the new project.
                    if (projectId != previousProjectId) {
                        mTvCompany.setText("请选择公司");
                        companyId = 0;
                    }
                    dialog.cancel();
                }
            });
        } else if (flag == 2002) {
            wheelView.setItems(companyNames);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String seletedItem = wheelView.getSeletedItem();
                    mTvCompany.setText(seletedItem);
                    // The companies list comes from the latest 1003 reply, which requestCompanies
                    // asked for using the current projectId.
                    companyId = companies.get(wheelView.getSeletedIndex()).getId();
                    dialog.cancel();
                }
            });
        }

        // Places the picker at the bottom of the screen.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info_register_layout);
        // Binding must precede initViews, which reads and writes the bound views.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMessage receives events only while
        // the screen exists.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // All three dialogs are dismissed before the window goes away.
        dismissDialog(loadingDialog);
        dismissDialog(submitDialog);
        dismissDialog(uploadDialog);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessageBean bean) {
        if (bean.getCode() == 3013) {
            mTvFullName.setText(bean.getMessage());
        } else if (bean.getCode() == 3015) {
            mTvSignature.setText(bean.getMessage());
        }
    }

    private void initViews() {
        mTvTitle.setText("个人信息");
        preferences = SharedPreferencesUtil.getInstance();
        BitmapUtil.setImageByLocalUrl(mIvAvatar, R.mipmap.ever_logo);
        // Only a "from" extra equal to "register" enters the register flow. No extras, or any
        // other value, counts as an edit and fetches the user from the server.
        if (getIntent().getExtras() != null) {
            if ("register".equals(getIntent().getStringExtra("from"))) {
                registerFlow = true;
                // The top back button is hidden while registering, so the btn_top_back case in
                // onClick is reached only when editing.
                mBack.setVisibility(View.GONE);
            } else {
                registerFlow = false;
                requestUserInfo();
            }
        } else {
            registerFlow = false;
            requestUserInfo();
        }
        // Gender starts as MAN on each create; the 1004 reply in handleMessage replaces it with
        // the server's value when it arrives.
        mRbWoman.setButtonDrawable(R.mipmap.ic_radio_uncheck);
        mRbMan.setButtonDrawable(R.mipmap.ic_radio_check);
        gender = "MAN";
        // Region and company labels and their ids come from the same saved preferences, so a
        // returning user starts with the saved pair and can submit without picking again.
        mTvRegion.setText(preferences.getString("project_name", ""));
        mTvCompany.setText(preferences.getString("company_name", ""));
        projectId = preferences.getLong("project_id", 0);
        companyId = preferences.getLong("company_id", 0);
        LogUtil.d("currentProjectId = " + projectId + "   currentCompanyId = " + companyId);
        mTvFullName.setText(preferences.getString("full_name", ""));

        loadingDialog = createProgressDialog(this, "正在获取中...");
        submitDialog = createProgressDialog(this, "正在提交...");
        uploadDialog = createProgressDialog(this, "正在上传...");
    }

    private void superOnBackPressed() {
        // Reached through this helper because super inside the anonymous dialog listener would
        // refer to the listener's own superclass, not to this activity.
        super.onBackPressed();
    }

    // Back is ignored while registering
    @Override
    public void onBackPressed() {
        // Outside the register flow, back asks for confirmation of leaving unsaved changes;
        // confirming runs the default back handling.
        if (!registerFlow)
            showAlertDialog(null, "您还未保存，确认返回？", null, null, null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    superOnBackPressed();
                }
            });
    }

    @OnClick({R.id.rl_avatar, R.id.btn_top_back, R.id.tv_full_name, R.id.tv_signature, R.id.tv_region, R.id.rb_woman, R.id.rb_man,
            R.id.ll_company, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_avatar:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(new String[]{"更换头像"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // onActivityResult handles the picked image only when it returns
                                // with request code 66 and RESULT_OK.
                                ImageSelectorActivity.start(PersonInfoRegisterActivity.this, 1, 2, true, true, true);
                                break;
                        }
                    }
                });
                AlertDialog dialog = builder.create();
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                dialog.show();
                break;
            case R.id.btn_top_back:
                showAlertDialog(null, "您还未保存，确认返回？", null, null, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming closes the screen through removeFromStack, not through the
                        // default back handling used by onBackPressed.
                        removeFromStack(PersonInfoRegisterActivity.this);
                    }
                });
                break;
            case R.id.tv_full_name:
                // onActivityResult acts only on request code 66; the name and signature labels are
                // updated in onMessage.
                startActivityForResult(new Intent(this, FullNameActivity.class).putExtra("full_name", mTvFullName.getText().toString().trim()), 3001);
                break;
            case R.id.tv_signature:
                startActivityForResult(new Intent(this, SignageActivity.class).putExtra("signage", mTvSignature.getText().toString().trim()), 3002);
                break;
            case R.id.tv_region:
                // Both pickers reload their list from the server on every tap. The dialog opens
                // from handleMessage once the reply arrives.
                requestProjects();
                break;
            case R.id.ll_company:
                requestCompanies();
                break;
            case R.id.rb_woman:
                // Switching gender swaps the radio images. The placeholder avatar changes only
                // while no real avatar is set, so an uploaded photo stays.
                mRbWoman.setButtonDrawable(R.mipmap.ic_radio_check_woman);
                mRbMan.setButtonDrawable(R.mipmap.ic_radio_uncheck);
                gender = "WOMAN";
                if (!hasAvatar)
                    BitmapUtil.setImageByLocalUrl(mIvAvatar, R.mipmap.ever_logo_woman);
                break;
            case R.id.rb_man:
                mRbMan.setButtonDrawable(R.mipmap.ic_radio_check);
                mRbWoman.setButtonDrawable(R.mipmap.ic_radio_uncheck);
                gender = "MAN";
                if (!hasAvatar)
                    BitmapUtil.setImageByLocalUrl(mIvAvatar, R.mipmap.ever_logo);
                break;
            case R.id.btn_confirm:
                submitProfile();
                break;
        }
    }

    private void requestUserInfo() {
        // The loading dialog stays up until handleMessage receives the 1004 reply and dismisses
        // it.
        showDialog(loadingDialog);

        // The code passed here, 1004, comes back as msg.what in handleMessage. The other requests
        // work the same way with 1001 to 1003 and 3003.
        AsyncHttpUtil.request(0, this, "https://api.example/api/user/getUser", presenter, null, 1004, null, null);
    }

    private void requestProjects() {
        showDialog(loadingDialog);

        // Projects are requested with no parameters, so the full list the server returns is
        // offered.
        Map<String, String> map = new HashMap<>();

        AsyncHttpUtil.request(0, this, "https://api.example/api/project/getProjects", presenter, map, 1002, null, null);
    }

    private void requestCompanies() {
        showDialog(loadingDialog);

        Map<String, String> map = new HashMap<>();
        // Only page 1 of size 20 is requested. A project with more than 20 companies offers just
        // the first 20 in the picker.
        map.put("pageIndex", "1");
        map.put("pageSize", "20");
        // The current projectId is sent as text; with no project picked it is sent as "0".
        map.put("projectId", projectId + "");

        AsyncHttpUtil.request(0, this, "https://api.example/api/company/queryCompanyByPage", presenter, map, 1003, null, null);
    }

    private void submitProfile() {
        // The checks run in order: name, then project, then company. The first failure shows a
        // toast and nothing is sent. For example, after a project change companyId is 0, so the
        // user sees the company prompt.
        if (TextUtils.isEmpty(mTvFullName.getText().toString().trim())) {
            ToastUtil.show("请输入名字");
        } else if (projectId == 0) {
            ToastUtil.show("请先选择写字楼");
        } else if (companyId == 0) {
            ToastUtil.show("请选择公司");
        } else {
            showDialog(submitDialog);
            Map<String, String> map = new HashMap<>();
            map.put("fullName", mTvFullName.getText().toString().trim());
            // The signature may be empty; it is sent as an empty string.
            map.put("signature", mTvSignature.getText().toString().trim());
            map.put("gender", gender);
            map.put("projectId", "" + projectId);
            map.put("companyId", "" + companyId);

            AsyncHttpUtil.request(1, this, "https://api.example/api/user/updateUserById", presenter, map, 1001, null, null);
        }
    }

    private void uploadAvatar() {
        showDialog(uploadDialog);
        // Holds a single entry keyed by the file's name; the reply comes back as code 3003.
        Map<String, File> map = new LinkedHashMap<>();
        map.put(avatarFile.getName(), avatarFile);
        AsyncHttpUtil.postFile(this, "https://api.example/api/user/uploadAvatar", presenter, "avatar", map, null, 3003, null, null);
    }

    @Override
    public void handleMessage(Message msg) {
        // The base handler runs first, before the request-specific cases.
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                // Only the exact result string "true" counts as success. Any other value leaves
                // the screen open, and the dialog is dismissed at the end.
                if ("true".equals(((ResultBean) msg.obj).getResultData())) {
                    // Keys and values are paired by position, so the two arrays must stay in the
                    // same order and length.
                    preferences.saveArray(
                            new String[]{"full_name", "gender", "project_name", "project_id", "company_name", "company_id"},
                            new Object[]{mTvFullName.getText().toString().trim(), gender, mTvRegion.getText().toString().trim(), projectId,
                                    mTvCompany.getText().toString().trim(), companyId});
                    // In the register flow, the chosen gender is logged as an analytics event and
                    // MainActivity is opened before this screen closes.
                    if (registerFlow) {
                        TCAgent.onEvent(MyApplication.getInstance(), "性别", TextUtils.equals(gender, "MAN") ? getString(R.string.text_man) : getString(R.string.text_woman));
                        startActivity(new Intent(this, MainActivity.class));
                    }
                    // Other EventBus subscribers are notified with codes 3007, 3006 and 3008
                    // before this screen removes itself.
                    EventBus.getDefault().post(new EventMessageBean(3007, null, true));
                    EventBus.getDefault().post(new EventMessageBean(3006, null, true));
                    EventBus.getDefault().post(new EventMessageBean(3008, null, true));
                    removeFromStack(this);
                }
                break;
            case 1002:
                // The reply is read as an object holding a "dataList" array. An unparsable object
                // shows the parse-error toast, and a missing, empty or zero-length list shows the
                // no-projects toast, so the picker opens only when there is at least one project.
                JSONObject jsonObject = JSON.parseObject(((ResultBean) msg.obj).getResultData());
                if (jsonObject != null) {
                    String dataList = jsonObject.getString("dataList");
                    if (!TextUtils.isEmpty(dataList)) {
                        projects = JSON.parseArray(dataList, ProjectBean.class);
                        if (projects != null && projects.size() > 0) {
                            // Names are rebuilt in the order of projects, which keeps wheel
                            // indexes aligned with list indexes.
                            projectNames.clear();
                            for (ProjectBean bean : projects) {
                                projectNames.add(bean.getName());
                            }
                            showPickerDialog(2001);
                        } else
                            ToastUtil.show("暂无项目");
                    } else {
                        ToastUtil.show("暂无项目");
                    }
                } else {
                    ToastUtil.show("解析数据出错");
                }
                break;
            case 1003:
                // Same handling as projects: the picker opens only for a non-empty dataList, and
                // the name list is rebuilt in the order of companies.
                JSONObject companyPage = JSON.parseObject(((ResultBean) msg.obj).getResultData());
                if (companyPage != null) {
                    String dataList = companyPage.getString("dataList");
                    if (!TextUtils.isEmpty(dataList)) {
                        companies = JSON.parseArray(dataList, CompanyBean.class);
                        if (companies != null && companies.size() > 0) {
                            companyNames.clear();
                            for (CompanyBean bean : companies) {
                                companyNames.add(bean.getName());
                            }
                            showPickerDialog(2002);
                        } else
                            ToastUtil.show("暂无公司");
                    } else {
                        ToastUtil.show("暂无公司");
                    }
                } else {
                    ToastUtil.show("解析数据出错");
                }
                break;
            case 1004:
                ResultBean resultBean = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    // Gender picks the placeholder and fallback image. A gender other than MAN or
                    // WOMAN leaves the avatar as it was but still fills the other fields.
                    UserBean userBean = JSON.parseObject(resultBean.getResultData(), UserBean.class);
                    if (userBean != null) {
                        if ("MAN".equals(userBean.getGender())) {
                            if (TextUtils.isEmpty(userBean.getAvatar())) {
                                BitmapUtil.setImageByLocalUrl(mIvAvatar, R.mipmap.ever_logo);
                            } else {
                                BitmapUtil.setImageByNetUrl(mIvAvatar, userBean.getAvatar() + "!200_200", R.mipmap.ever_logo);
                            }
                        } else if ("WOMAN".equals(userBean.getGender())) {
                            if (TextUtils.isEmpty(userBean.getAvatar())) {
                                BitmapUtil.setImageByLocalUrl(mIvAvatar, R.mipmap.ever_logo_woman);
                            } else {
                                BitmapUtil.setImageByNetUrl(mIvAvatar, userBean.getAvatar() + "!200_200", R.mipmap.ever_logo_woman);
                            }
                        }
                        // Recorded after the image choice so that later gender taps know whether a
                        // real photo is showing.
                        if (TextUtils.isEmpty(userBean.getAvatar())) {
                            hasAvatar = false;
                        } else {
                            hasAvatar = true;
                        }
                        mTvFullName.setText(userBean.getFullName());
                        mTvSignature.setText(userBean.getSignature());
                        mRbMan.setButtonDrawable("MAN".equals(userBean.getGender()) ? R.mipmap.ic_radio_check : R.mipmap.ic_radio_uncheck);
                        mRbWoman.setButtonDrawable("WOMAN".equals(userBean.getGender()) ? R.mipmap.ic_radio_check_woman : R.mipmap.ic_radio_uncheck);
                        // gender takes the server's value as it is, and submitProfile sends that
                        // value unless a radio tap changes it.
                        gender = userBean.getGender();
                    }
                }
                break;
            case 3003:
                ResultBean bean = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(bean.getResultData())) {
                    // The result data is used directly as the new avatar's URI, and the same two
                    // refresh codes as a profile save are posted.
                    mIvAvatar.setImageURI(Uri.parse(bean.getResultData()));
                    hasAvatar = true;
                    EventBus.getDefault().post(new EventMessageBean(3007, null, true));
                    EventBus.getDefault().post(new EventMessageBean(3006, null, true));
                } else {
                    ToastUtil.show("上传失败");
                }
                // The local compressed copy is deleted whether or not the upload succeeded.
                if (avatarFile != null && avatarFile.isFile())
                    avatarFile.delete();
                break;
        }
        // Runs after every message code, including codes not handled above.
        dismissDialog(loadingDialog);
        dismissDialog(submitDialog);
        dismissDialog(uploadDialog);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume are paired with the activity lifecycle.
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 66) {
            // The selector returns its picks as a serializable list under "outputList".
            ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
            LogUtil.d(images.size() + "    " + images.toString());
            String sourcePath = null;
            // Only the first picked image is used; an empty list or empty path shows a toast and
            // stops.
            if (images.size() > 0)
                sourcePath = images.get(0);
            if (TextUtils.isEmpty(sourcePath)) {
                ToastUtil.show("读取照片信息失败");
                return;
            }
            // Orientation is read from the source file before compression produces a bare bitmap.
            int degree = BitmapUtil.readPictureDegree(sourcePath);
            // The bitmap is shrunk by size, then by quality. If the size step returns null, the
            // method stops without a message.
            Bitmap bm = BitmapUtil.compressBySize(sourcePath, 600, 600);
            if (bm == null)
                return;
            bm = BitmapUtil.compressByQuality(bm, 150);
            // The file is named from the current time in milliseconds, so repeated picks do not
            // overwrite each other.
            String path = avatarDir.toString() + "/" + System.currentTimeMillis() + ".jpg";
            if (!avatarDir.exists())
                avatarDir.mkdir();
            if (bm != null) {
                // The bitmap is rotated only for a positive degree, so an upright photo is saved
                // unchanged.
                if (degree > 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degree);
                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                }
                BitmapUtil.saveImage(bm, path);
                // avatarFile must be set before uploadAvatar, which reads it, and handleMessage
                // deletes it after the 3003 reply.
                avatarFile = new File(path);
                uploadAvatar();
            }
        }
    }
}
