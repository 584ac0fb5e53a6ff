/*
 * Shows a user profile page: name, signature, gender and verification icons, avatar and background
 * images, follow, fan and favorite counts, and a horizontal strip of visitors. On start it fires
 * three network requests, and their replies come back through handleMessage keyed by request code
 * to fill the views. Tapping the avatar or background lets the user pick a picture. The picked
 * path arrives as an EventBus message, is compressed, rotated and saved to a temp file, then
 * uploaded to the endpoint chosen by uploadType. The shared fields uploadType, tempImageFile and
 * progressDialog link these steps, so the dialog choice must come before the picture event it
 * applies to.
 */
package com.elnevik.features.home.my.fragment;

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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.base.fragment.BaseFragment;
import com.elnevik.constants.MyApplication;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.company.activity.CompanyActivity;
import com.elnevik.features.dynamic.activity.DynamicListActivity;
import com.elnevik.features.dynamic.activity.FansListActivity;
import com.elnevik.features.dynamic.activity.FavoriteListActivity;
import com.elnevik.features.dynamic.activity.FollowListActivity;
import com.elnevik.features.dynamic.model.FeedsCommentBean;
import com.elnevik.features.setting.activity.SettingActivity;
import com.elnevik.features.user.model.FansFollowFavoriteBean;
import com.elnevik.features.user.model.UserBean;
import com.elnevik.features.user.visit_me.VisitMeListActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.BitmapUtil;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragmentOld extends BaseFragment {
    @BindView(R.id.iv_bg_person)
    SimpleDraweeView mIvBgPerson;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.tv_follow_count)
    TextView mTvFollowCount;
    @BindView(R.id.tv_fans_count)
    TextView mTvFansCount;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.right_iv_gender)
    ImageView mIvGender;
    @BindView(R.id.tv_favorite_count)
    TextView mTvFavoriteCount;
    @BindView(R.id.iv_authenticated)
    ImageView mIvAuthenticated;
    @BindView(R.id.recycler_visit_me)
    RecyclerView mRecyclerVisitMe;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    /**
     * Cached across onCreateView calls so the same bound hierarchy is returned when the view is
     * recreated. onDestroyView detaches it from its parent to allow that reuse.
     */
    private View rootView;//缓存Fragment view
    /**
     * Backing list of the visitor adapter. handleMessage code 3005 replaces its contents in place,
     * so the adapter's reference to it stays valid.
     */
    private List<FeedsCommentBean> visitList = new ArrayList<>();
    private CommonAdapter<FeedsCommentBean> adapter;
    private UserBean user;
    private SharedPreferencesUtil sharedPrefs;
    /**
     * Set in onMessage just before uploadPicture. It is deleted after either upload reply, after a
     * failed upload, or in onDestroyView.
     */
    private File tempImageFile;//待上传的压缩图片
    private String picturePath;
    private ProgressDialog progressDialog;
    /**
     * Built at construction from external storage and an app string. onMessage creates the folder
     * on first use.
     */
    private File picDir = new File(Environment.getExternalStorageDirectory() + "/" + MyApplication.getInstance().getString(R.string.pics));
    /**
     * Set by the avatar or background dialog and read by uploadPicture at upload time. It starts
     * at 2002, so an upload with no prior choice goes to the avatar endpoint.
     */
    int uploadType = 2002;//上传类型，2001为背景,2002为个人头像上传

    /**
     * Must run after ButterKnife.bind has filled the view fields, and before setAdapterListener,
     * which needs adapter. It ends by firing loadData.
     */
    private void initView() {
        sharedPrefs = SharedPreferencesUtil.getInstance();
        // Created once and reused. onMessage shows it while a picture is prepared and uploaded,
        // and handleMessage dismisses it after every reply.
        progressDialog = ((BaseActivity) activity).createProgressDialog(activity, "正在上传...");
        mRecyclerVisitMe.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The adapter wraps visitList itself, so changes to the list appear once
        // notifyDataSetChanged is called.
        adapter = new CommonAdapter<FeedsCommentBean>(activity, R.layout.item_recycler_visit_me, visitList) {
            @Override
            public void convert(ViewHolder holder, FeedsCommentBean feedsCommentBean, int position) {
                // Each entry shows its toUser. If that is null, the row keeps whatever the
                // recycled holder last drew.
                UserBean userBean = feedsCommentBean.getToUser();
                if (userBean != null) {
                    if (!TextUtils.isEmpty(userBean.getAvatar())) {
                        // Any gender other than exactly MAN, including null, picks the girl image,
                        // both as the default passed here and when the avatar is empty. The URL
                        // gets the same fixed suffix as in handleMessage.
                        holder.setImageUrl(R.id.recycler_iv_avatar, userBean.getAvatar() + "!200_200",
                                TextUtils.equals(userBean.getGender(), "MAN") ? R.mipmap.ic_man_avatar : R.mipmap.ic_girl_avatar);
                    } else {
                        holder.setImageResource(R.id.recycler_iv_avatar, TextUtils.equals(userBean.getGender(), "MAN") ? R.mipmap.ic_man_avatar : R.mipmap.ic_girl_avatar);
                    }
                    holder.setText(R.id.recycler_tv_user_name, userBean.getFullName());
                }
            }
        };
        mRecyclerVisitMe.setAdapter(adapter);
        loadData();
    }

    /**
     * Exactly one of the visitor list and the hint is visible: true shows the list and hides the
     * hint, false does the reverse.
     */
    private void setListVisible(boolean visible) {
        mRecyclerVisitMe.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTvHint.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.iv_bg_person, R.id.ll_follow, R.id.ll_fans, R.id.item_favorite_company, R.id.item_favorite,
            R.id.item_setting, R.id.iv_avatar, R.id.item_visit_me, R.id.item_company})
    public void onClick(View view) {
        // Every id here is also wired by the view binder. The two image cases open a dialog at the
        // bottom of the screen, and the others start a screen.
        switch (view.getId()) {
            case R.id.iv_avatar://上传个人头像
                final AlertDialog.Builder avatarBuilder = new AlertDialog.Builder(activity);
                // The dialog has a single item, so which is 0 for it. The choice is recorded in
                // uploadType before the picker opens, and the picked path comes back later through
                // onMessage.
                avatarBuilder.setItems(new String[]{"更换头像"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                uploadType = 2002;//个人头像
                                ImageSelectorActivity.start(activity, 1, 2, true, true, true);
                                break;
                        }
                    }
                });
                AlertDialog dialog = avatarBuilder.create();
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM); //可以在此设置显示的位置
                dialog.show();
                break;
            case R.id.iv_bg_person://添加背景图
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setItems(new String[]{"更换背景图"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                uploadType = 2001;//背景图
                                ImageSelectorActivity.start(activity, 1, 2, true, true, true);
                                break;
                        }
                    }
                });
                AlertDialog backgroundDialog = builder.create();
                Window backgroundWindow = backgroundDialog.getWindow();
                backgroundWindow.setGravity(Gravity.BOTTOM); //可以在此设置显示的位置
                backgroundDialog.show();
                break;
            case R.id.item_favorite://收藏
                startActivity(new Intent(activity, FavoriteListActivity.class));
                break;
            case R.id.item_visit_me://看过我
                startActivity(new Intent(activity, VisitMeListActivity.class));
                break;
            case R.id.ll_follow://关注
                // The stored uid is passed as userId, or -1 if none is stored. The company case
                // below does the same with company_id.
                startActivity(new Intent(activity, FollowListActivity.class).putExtra("userId", sharedPrefs.getLong("uid", -1L)));
                break;
            case R.id.ll_fans://粉丝
                startActivity(new Intent(activity, FansListActivity.class).putExtra("userId", sharedPrefs.getLong("uid", -1L)));
                break;
            case R.id.item_company://公司信息
                startActivity(new Intent(activity, CompanyActivity.class).putExtra("companyId", sharedPrefs.getLong("company_id", -1L)));
                break;
            case R.id.item_favorite_company://动态
                startActivity(new Intent(activity, DynamicListActivity.class));
                break;
            case R.id.item_setting:
                startActivity(new Intent(activity, SettingActivity.class));
                break;

        }
    }

    /**
     * 3001 is the code handleMessage switches on for this reply. The other two load requests use
     * 3004 and 3005.
     */
    private void requestUserInfo() {
        AsyncHttpUtil.request(0, activity, "https://api.app.example/api/user/getUser", presenter, null,
                3001, null, null);
    }

    private void requestFollowCounts() {
        AsyncHttpUtil.request(0, activity, "https://api.app.example/api/follow/myFansNumAndFollowNumber", presenter, null,
                3004, null, null);
    }

    /**
     * Asks only for page 1 with a page size of 5. Tapping an entry opens VisitMeListActivity.
     */
    private void requestVisitList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageIndex", "1");
        paramsMap.put("pageSize", "5");
        AsyncHttpUtil.request(0, activity, "https://api.app.example/api/visitMe/getMyPageVisitMe", presenter, paramsMap,
                3005, null, null);
    }

    /**
     * onMessage sets tempImageFile just before this call, and it must not be null here. The map
     * holds that one file keyed by its name.
     */
    private void uploadPicture() {
        Map<String, File> fileMap = new LinkedHashMap<>();//定义文件集合
        fileMap.put(tempImageFile.getName(), tempImageFile);
        // Request code 3002 or 3003 picks the handleMessage branch for the reply. Any uploadType
        // other than 2002 goes to the background endpoint under the field backgroundImage.
        AsyncHttpUtil.postFile(activity,
                uploadType == 2002 ? "https://api.app.example/api/user/uploadAvatar" : "https://api.app.example/api/user/uploadBackgroundImage",
                presenter,
                uploadType == 2002 ? "avatar" : "backgroundImage",
                fileMap,
                null,
                uploadType == 2002 ? 3002 : 3003,
                null,
                null);
    }

    /**
     * Receives the replies of this fragment's requests. On success msg.what is the request code
     * and obj holds a ResultBean; on failure what is -1 and obj holds the request code. Whatever
     * the branch, the progress dialog is dismissed at the end.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ResultBean resultBean;
        switch (msg.what) {
            case -1://请求失败，obj为请求码
                // Only upload failures are reported, so failures of the three load requests pass
                // silently. The cast unboxes obj, which must hold the code as an Integer.
                if ((int) msg.obj == 3002 || (int) msg.obj == 3003) {
                    ToastUtil.show("上传失败");
                    // The temp file is removed on failure as well, so a failed upload leaves no
                    // copy in picDir.
                    if (tempImageFile != null && tempImageFile.isFile()) {
                        tempImageFile.delete();
                    }
                }
                break;
            case 3001:
                resultBean = (ResultBean) msg.obj;
                // An empty payload leaves every profile view as it was.
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    user = JSON.parseObject(resultBean.getResultData(), UserBean.class);

                    if (user != null) {
                        mTvNickName.setText(user.getFullName());
                        mTvSignature.setText(user.getSignature());
                        mIvAuthenticated.setImageResource(TextUtils.equals(user.getStatus(), "AUTHENTICATED") ? R.mipmap.smrz : R.mipmap.smrz_no);
                        // Only MAN and WOMAN set the gender icon and avatar, and any other value
                        // leaves both unchanged. The background below is set in every case.
                        if ("MAN".equals(user.getGender())) {
                            mIvGender.setImageResource(R.mipmap.nanxing);
                            if (TextUtils.isEmpty(user.getAvatar())) {
                                BitmapUtil.setImageByLocalUrl(mIvAvatar, R.mipmap.ic_man_avatar);
                            } else {
                                // For example, an avatar of a.jpg is requested as a.jpg!200_200,
                                // with the man image as the fallback.
                                BitmapUtil.setImageByNetUrl(mIvAvatar, user.getAvatar() + "!200_200", R.mipmap.ic_man_avatar);
                            }
                        } else if ("WOMAN".equals(user.getGender())) {
                            mIvGender.setImageResource(R.mipmap.nvxing);
                            if (TextUtils.isEmpty(user.getAvatar())) {
                                BitmapUtil.setImageByLocalUrl(mIvAvatar, R.mipmap.ic_girl_avatar);
                            } else {
                                BitmapUtil.setImageByNetUrl(mIvAvatar, user.getAvatar() + "!200_200", R.mipmap.ic_girl_avatar);
                            }
                        }
                        if (!TextUtils.isEmpty(user.getBackgroundImage())) {
                            BitmapUtil.setImageByNetUrl(mIvBgPerson, user.getBackgroundImage(), R.mipmap.default_bg);
                        } else {
                            BitmapUtil.setImageByLocalUrl(mIvBgPerson, R.mipmap.default_bg);
                        }
                    }
                }
                break;
            case 3002://上传头像
                resultBean = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    // The reply data is taken as the new image URI and shown at once, without
                    // asking for the user info again.
                    mIvAvatar.setImageURI(Uri.parse(resultBean.getResultData()));
                } else {
                    ToastUtil.show("上传失败");
                }
                // Deleted whether or not data came back, so each upload's temp file is removed
                // once its reply arrives.
                if (tempImageFile != null && tempImageFile.isFile()) {
                    tempImageFile.delete();
                }
                break;
            case 3003://上传背景图
                resultBean = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    mIvBgPerson.setImageURI(Uri.parse(resultBean.getResultData()));
                } else {
                    ToastUtil.show("上传失败");
                }
                if (tempImageFile != null && tempImageFile.isFile()) {
                    tempImageFile.delete();
                }
                break;
            case 3004:
                resultBean = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    // Each count is joined to an empty string so setText gets text rather than a
                    // number, which for an int would be taken as a string resource id. For
                    // example, 12 shows as 12.
                    FansFollowFavoriteBean countBean = JSON.parseObject(resultBean.getResultData(), FansFollowFavoriteBean.class);
                    if (countBean != null) {
                        mTvFavoriteCount.setText("" + countBean.getFavoriteNumber());
                        mTvFansCount.setText("" + countBean.getFansNumber());
                        mTvFollowCount.setText("" + countBean.getFollowNumber());
                    }
                }
                break;
            case 3005:
                resultBean = (ResultBean) msg.obj;
                // The list is emptied before parsing, so the strip shows only this reply's
                // entries. A reply with no entries shows the hint in place of the list.
                visitList.clear();
                adapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    // A payload that parses to null or an empty array shows the hint, as does an
                    // empty payload. For example, three entries fill the strip with three rows and
                    // hide the hint.
                    List<FeedsCommentBean> tempList = JSON.parseArray(resultBean.getResultData(), FeedsCommentBean.class);
                    if (tempList != null && tempList.size() > 0) {
                        visitList.addAll(tempList);
                        adapter.notifyDataSetChanged();
                        setListVisible(true);
                    } else {
                        setListVisible(false);
                    }
                } else {
                    setListVisible(false);
                }
                break;
        }
        ((BaseActivity) activity).dismissDialog(progressDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation and binding happen only the first time. Later calls return the cached view
        // with its fields still bound.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_old, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come before setAdapterListener because the listener is set on the adapter
        // that initView creates.
        initView();
        setAdapterListener();
        // Paired with the unregister call at the start of onDestroyView.
        EventBus.getDefault().register(this);
    }

    private void setAdapterListener() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int i) {
                // Any tapped entry opens the full visitor list, whatever its position. Long clicks
                // return false and are not consumed.
                startActivity(new Intent(activity, VisitMeListActivity.class));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int i) {
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Teardown unregisters from EventBus, drops any temp picture and closes the dialog. It
        // then detaches rootView from its parent so a later onCreateView can attach the cached
        // view again.
        EventBus.getDefault().unregister(this);
        if (tempImageFile != null) {
            tempImageFile.delete();
        }
        ((BaseActivity) activity).dismissDialog(progressDialog);
        if (rootView != null) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            viewGroup.removeView(rootView);
        }
        super.onDestroyView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessageBean event) {
        switch (event.getCode()) {
            // 3007 fires the three profile requests again.
            case 3007://加载信息
                loadData();
                break;
            case 3009:
                // 3009 carries a picture file path in its message. An empty path is reported as a
                // read failure without showing the dialog.
                picturePath = event.getMessage();
                if (TextUtils.isEmpty(picturePath)) {
                    ToastUtil.show("读取照片信息失败");
                } else {
                    ((BaseActivity) activity).showDialog(progressDialog);
                    // The rotation angle is read from the original file before compression. If
                    // compressBySize returns null, the dialog is closed and a read failure is
                    // shown.
                    int degree = BitmapUtil.readPictureDegree(picturePath);
                    Bitmap bitmap = BitmapUtil.compressBySize(picturePath, 600, 600);
                    if (bitmap != null) {//压缩质量
                        bitmap = BitmapUtil.compressByQuality(bitmap, 150);
                        // The file name is the current time in milliseconds, for example 123456
                        // gives picDir/123456.jpg. Each pick therefore writes a new file unless
                        // two land in the same millisecond.
                        String path = picDir.toString() + "/" + System.currentTimeMillis() + ".jpg";
                        if (!picDir.exists()) {
                            picDir.mkdir();
                        }
                        if (bitmap != null) {
                            // Only a positive angle rotates. For example, degree 90 turns a 400 by
                            // 300 bitmap into 300 by 400 before it is saved.
                            if (degree > 0) {
                                Matrix m = new Matrix();
                                m.postRotate(degree);
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);//按照片角度旋转
                            }
                            // The reply to the upload reaches handleMessage under 3002 or 3003,
                            // which closes the dialog and deletes this file.
                            BitmapUtil.saveImage(bitmap, path);//保存
                            tempImageFile = new File(path);
                            uploadPicture();
                        }
                    } else {
                        ((BaseActivity) activity).dismissDialog(progressDialog);
                        ToastUtil.show("读取照片信息失败");
                    }
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (rootView != null) {
            }
        }
    }

    /**
     * Three independent requests. Their replies reach handleMessage in any order, each under its own
     * code.
     */
    private void loadData() {
        requestUserInfo();
        requestFollowCounts();
        requestVisitList();
    }
}
