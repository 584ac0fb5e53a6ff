/*
 * Shows one user's profile header and a paged list of that user's feed posts, and lets the viewer
 * favorite or thumb up posts and replace the profile background image. onCreate binds the views,
 * builds an adapter over the shared feeds list, then requests the user info and the first page.
 * Each network reply arrives in handleMessage under a code and updates the views; the method ends
 * by dismissing the progress dialog and stopping the refresh spinner, except on an empty feed
 * page, which returns early. Pulling down from the top resets paging and reloads everything, while
 * pulling up from the bottom appends the next page when hasMore is set. Favorite and thumb-up
 * changes are applied to the bean at once, and a snapshot in backupFeeds is restored if the reply
 * is not "true".
 */
package com.elnevik.features.dynamic.activity;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elnevik.features.dynamic.model.FeedBean;
import com.elnevik.features.dynamic.model.PictureBean;
import com.elnevik.features.user.avatar.LargeAvatarActivity;
import com.elnevik.features.user.model.UserBean;
import com.elnevik.features.user.person.PersonHomeActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.BitmapUtil;
import com.elnevik.utils.DateUtils;
import com.elnevik.utils.ToastUtil;
import com.elnevik.widget.MyLinearLayoutManager;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tendcloud.tenddata.TCAgent;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicListActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.mTvSignature)
    TextView mTvSignature;
    @BindView(R.id.mIvBgPerson)
    SimpleDraweeView mIvBgPerson;
    @BindView(R.id.mTvNickName)
    TextView mTvNickName;
    @BindView(R.id.mIvAvatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.mIvAuthenticated)
    ImageView mIvAuthenticated;
    @BindView(R.id.mRecyclerDynamic)
    RecyclerView mRecyclerDynamic;
    @BindView(R.id.hintView)
    LinearLayout mHintView;
    @BindView(R.id.mSwipeRefreshWidget)
    SwipyRefreshLayout mSwipeRefreshWidget;


    /**
     * When true, the next 3004 reply replaces feeds instead of appending to them. resetPaging sets
     * it and a bottom pull clears it.
     */
    private boolean refreshing = true;

    /**
     * The same list instance is handed to the adapter, so any change to it needs
     * notifyDataSetChanged. convert also reads the previous row from it to decide on date headers.
     */
    List<FeedBean> feeds = new ArrayList<>();
    /**
     * Copy of feeds (and of its beans, which the toggles change) taken just before an optimistic
     * favorite or thumb-up change. The 3005 and 3006 failure branches copy it back into feeds.
     */
    List<FeedBean> backupFeeds = new ArrayList<>();

    /**
     * Stays null until a 3001 reply parses. Until then, clicking the avatar opens the large view
     * with an empty URL.
     */
    private UserBean user;

    private CommonAdapter<FeedBean> feedAdapter;

    private ProgressDialog progressDialog;

    /**
     * Directory named after the app under external storage. handleSelectedPicture creates it if
     * missing and writes compressed pictures there before upload.
     */
    private File imageDir = new File(Environment.getExternalStorageDirectory() + "/" + MyApplication.getInstance().getString(R.string.app_name));

    /**
     * 1-based page number for the next loadFeeds call. It advances only after a page whose
     * totalNum shows more rows remain.
     */
    private int pageIndex = 1;
    private boolean hasMore = false;

    /**
     * 2002 selects the avatar endpoint, the avatar form field and reply code 3007. Any other value
     * selects the background endpoint and code 3008. The background menu sets it to 2001.
     */
    int uploadType = 2002;

    /**
     * Profile owner. It is -1 when extras exist without the key and stays 0 when the intent has no
     * extras at all.
     */
    private long userId;
    private File pictureFile;
    private String picturePath;

    /**
     * Exactly one of the list and the hint is visible at any time.
     */
    private void setListVisible(boolean visible) {
        mHintView.setVisibility(visible ? View.GONE : View.VISIBLE);
        mRecyclerDynamic.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * favorite true adds the favorite and false cancels it. Both replies come back to handleMessage
     * under 3005.
     */
    private void updateFavorite(boolean favorite, long feedsId) {
        // The id is sent as a decimal string because every parameter value is a String.
        Map<String, String> params = new HashMap<>();
        params.put("feedsId", "" + feedsId);
        if (favorite) {
            AsyncHttpUtil.request(1, this, "https://api.app.example/api/feeds/favorite", presenter, params, 3005, null, null);
        } else {
            AsyncHttpUtil.request(1, this, "https://api.app.example/api/feeds/cancelFavorite", presenter, params, 3005, null, null);
        }
    }

    private void initViews() {
        if (getIntent().getExtras() != null) {
            userId = getIntent().getLongExtra("userId", -1L);
        }

        // Created once here and reused by every upload. It is shown in handleSelectedPicture and
        // dismissed at the end of handleMessage, or there when the picture cannot be read.
        progressDialog = createProgressDialog(this, "正在上传...");

        // A random default background stays until a 3001 reply carries a non-empty background
        // image.
        BitmapUtil.setImageByLocalUrl(mIvBgPerson, (Math.random() > 0.5 ? R.mipmap.default_person_background_1 : R.mipmap.default_person_background_2));

        mRecyclerDynamic.setLayoutManager(new MyLinearLayoutManager(DynamicListActivity.this, LinearLayoutManager.VERTICAL, false));
        mRecyclerDynamic.setNestedScrollingEnabled(false);

        // convert runs each time a row is bound, so the click listeners and the picture adapter
        // are rebuilt on every bind.
        feedAdapter = new CommonAdapter<FeedBean>(DynamicListActivity.this, R.layout.item_dynamic, feeds) {
            @Override
            public void convert(final ViewHolder holder, final FeedBean bean, int position) {
                long currentTime = System.currentTimeMillis();
                Calendar serverCalendar = DateUtils.getServerCalendar(bean.getGmtCreated());
                Calendar localCalendar = DateUtils.getLocalCalendar(currentTime);
                Calendar yestCalendar = DateUtils.getYestDayCalendar(currentTime);

                //处理dynamicDate
                if (position == 0 || (position > 0 && !(DateUtils.getServerCalendar(feeds.get(position - 1).getGmtCreated()).get(Calendar.DAY_OF_MONTH) == serverCalendar.get(Calendar.DAY_OF_MONTH)
                        && DateUtils.getServerCalendar(feeds.get(position - 1).getGmtCreated()).get(Calendar.MONTH) == serverCalendar.get(Calendar.MONTH)))) {
                    // A header shows on the first row and on any row whose day of month or month
                    // differs from the previous row's. For posts on 3 Mar and 3 Mar only the first
                    // gets a header; for 3 Mar followed by 2 Mar both do. The today label needs
                    // the local time to be after the post time and to share its day of year.
                    if (localCalendar.after(serverCalendar) && localCalendar.get(Calendar.DAY_OF_YEAR) == serverCalendar.get(Calendar.DAY_OF_YEAR)) {
                        holder.setText(R.id.mTvDynamicDate, "今天");
                    } else if (serverCalendar.after(yestCalendar) && yestCalendar.get(Calendar.DAY_OF_YEAR) == serverCalendar.get(Calendar.DAY_OF_YEAR)) {
                        holder.setText(R.id.mTvDynamicDate, "昨天");
                    } else {
                        // Calendar.MONTH is zero-based, so MONTH 2 with day 5 is shown as 3月5日.
                        holder.setText(R.id.mTvDynamicDate, (serverCalendar.get(Calendar.MONTH) + 1) + "月" + serverCalendar.get(Calendar.DAY_OF_MONTH) + "日");
                    }
                    holder.setVisible(R.id.mTvDynamicDate, true);
                } else {
                    holder.setVisible(R.id.mTvDynamicDate, false);
                }

                // This list is per row and is captured by the picture adapter's bind and click
                // closures below.
                final List<String> urls = new ArrayList<>();

                //处理个人信息
                UserBean user = bean.getUser();
                // The avatar is set only for MAN or WOMAN, while the name and the verification
                // badge are set for any non-null user.
                if (user != null) {
                    if ("MAN".equals(user.getGender())) {
                        if (TextUtils.isEmpty(user.getAvatar())) {
                            holder.setImageResource(R.id.mIvUserAvatar, R.mipmap.default_avatar_man);
                        } else {
                            holder.setImageUrl(R.id.mIvUserAvatar, user.getAvatar() + "!200_200", R.mipmap.default_avatar_man);
                        }
                    } else if ("WOMAN".equals(user.getGender())) {
                        if (TextUtils.isEmpty(user.getAvatar())) {
                            holder.setImageResource(R.id.mIvUserAvatar, R.mipmap.default_avatar_woman);
                        } else {
                            holder.setImageUrl(R.id.mIvUserAvatar, user.getAvatar() + "!200_200", R.mipmap.default_avatar_woman);
                        }
                    }
                    holder.setText(R.id.mTvUserName, user.getFullName());
                    holder.setImageResource(R.id.mIvAuthenticated, TextUtils.equals(user.getStatus(), "AUTHENTICATED") ? R.mipmap.icon_user_approved : R.mipmap.icon_user_unapprove);
                }

                holder.setText(R.id.mTvContent, bean.getContent());
                // Empty content hides the text view instead of showing a blank line.
                holder.setVisible(R.id.mTvContent, !TextUtils.isEmpty(bean.getContent()));
                holder.setText(R.id.mTvTime, DateUtils.compareWithLocalTime(bean.getGmtCreated()));

                holder.setText(R.id.mTvFavorite, "" + bean.getFavoriteCount());
                holder.setText(R.id.mTvMsg, "" + bean.getCommentCount());
                holder.setText(R.id.mTvThumbUp, "" + bean.getThumbCount());

                // The icons follow the bean's flags, so after a rollback in 3005 or 3006 the
                // rebind shows the restored state.
                holder.setImageResource(R.id.mIvFavorite, bean.isFavored() ? R.mipmap.collection_checked : R.mipmap.collection);
                holder.setImageResource(R.id.mIvThumbUp, bean.isThumbUp() ? R.mipmap.support_checked : R.mipmap.support);

                holder.setOnClickListener(R.id.mIvFavorite, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request asks for the opposite of the current flag. The snapshot is
                        // taken before the bean changes, so it holds the pre-click state. The
                        // count and icon are computed from the old flag before it is flipped:
                        // favored false with count 4 sends an add, then shows 5 and the checked
                        // icon, then sets favored true.
                        updateFavorite(!bean.isFavored(), bean.getId());
                        backupFeeds.clear();
                        // A JSON round trip makes new bean objects. Without it the backup would
                        // share the beans that the next lines mutate, and a rollback would restore
                        // nothing.
                        backupFeeds.addAll(JSON.parseArray(JSON.toJSONString(feeds), FeedBean.class));
                        bean.setFavoriteCount(!bean.isFavored() ? bean.getFavoriteCount() + 1 : bean.getFavoriteCount() - 1);
                        holder.setImageResource(R.id.mIvFavorite, !bean.isFavored() ? R.mipmap.collection_checked : R.mipmap.collection);
                        bean.setFavored(!bean.isFavored());
                    }
                });
                holder.setOnClickListener(R.id.mIvThumbUp, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same optimistic pattern as favorite, with the reply routed to 3006.
                        updateThumbUp(!bean.isThumbUp(), bean.getId());
                        backupFeeds.clear();
                        backupFeeds.addAll(JSON.parseArray(JSON.toJSONString(feeds), FeedBean.class));
                        bean.setThumbCount(!bean.isThumbUp() ? bean.getThumbCount() + 1 : bean.getThumbCount() - 1);
                        holder.setImageResource(R.id.mIvThumbUp, !bean.isThumbUp() ? R.mipmap.support_checked : R.mipmap.support);
                        bean.setThumbUp(!bean.isThumbUp());
                    }
                });

                holder.setOnClickListener(R.id.mIvUserAvatar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the stored uid matches the post's author, this activity opens again
                        // for that user; otherwise PersonHomeActivity opens. The avatar and name
                        // listeners are identical.
                        startActivity(new Intent(DynamicListActivity.this, prefs.getLong("uid", -1L) == bean.getUserId() ? DynamicListActivity.class : PersonHomeActivity.class).putExtra("userId", bean.getUserId()));
                    }
                });

                holder.setOnClickListener(R.id.mTvUserName, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(DynamicListActivity.this, prefs.getLong("uid", -1L) == bean.getUserId() ? DynamicListActivity.class : PersonHomeActivity.class).putExtra("userId", bean.getUserId()));
                    }
                });

                // A non-empty picture list shows a nested grid whose adapter shares the bean's
                // pictures list.
                if (bean.getPictures() != null && bean.getPictures().size() > 0) {
                    holder.setVisible(R.id.pictures_recycler_view, true);
                    CommonAdapter<PictureBean> picturesAdapter = new CommonAdapter<PictureBean>(DynamicListActivity.this, R.layout.item_picture,bean.getPictures()) {
                        @Override
                        public void convert(ViewHolder holder, PictureBean item, int position) {
                            holder.setVisible(R.id.iv_big, false);
                            holder.setImageUrl(R.id.iv_small,item.getUrl() + "!200_200");
                            // urls grows as each thumbnail first binds, in picture order, and
                            // holds the full URL without the thumbnail suffix. A cell bound again
                            // adds nothing.
                            if (position == urls.size()) urls.add(item.getUrl());
                        }
                    };
                    picturesAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
                            // The preview screen receives the collected full URLs and the tapped
                            // position within them.
                            startActivity(new Intent(DynamicListActivity.this, SelectedPreViewActivity.class).putExtra("urls", (Serializable) urls).putExtra("position", position));
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
                            return false;
                        }
                    });
                    holder.setAdapter(R.id.pictures_recycler_view, picturesAdapter);
                } else {
                    holder.setVisible(R.id.pictures_recycler_view, false);
                    urls.clear();
                }

            }
        };

        // The adapter is attached after it is fully defined, so the first bind already has all the
        // listeners.
        mRecyclerDynamic.setAdapter(feedAdapter);
    }

    /**
     * @param isUp 是否需要点赞
     * @param  feedsId 点赞对应的动态id
     */
    private void updateThumbUp(boolean isUp, long feedsId) {
        Map<String, String> params = new HashMap<>();
        params.put("feedsId", "" + feedsId);
        if (isUp) {
            AsyncHttpUtil.request(1, this, "https://api.app.example/api/feeds/thumbsUp", presenter, params, 3006, null, null);
        } else {
            AsyncHttpUtil.request(1, this, "https://api.app.example/api/feeds/cancelThumbsUp", presenter, params, 3006, null, null);
        }
    }

    /**
     * Must run after initViews, because feedAdapter is created there and would be null before.
     */
    private void setListeners() {
        mSwipeRefreshWidget.setOnRefreshListener(this);
        feedAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
                // Opens the post detail screen with the post id and its row position.
                startActivity(new Intent(DynamicListActivity.this, DynamicInfoActivity.class).putExtra("feedsId", feeds.get(position).getId()).putExtra("position", position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
                return false;
            }
        });

    }

    private void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + userId);
        // The reply is handled under 3001 in handleMessage.
        AsyncHttpUtil.request(0, this, "https://api.app.example/api/user/getRichUser", presenter, params, 3001, null, null);
    }

    private void loadFeeds() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + userId);
        params.put("pageIndex", "" + pageIndex);
        // The page size of 20 must match the 20 used in the totalNum check in the 3004 branch, or
        // paging would skip or repeat rows.
        params.put("pageSize", "20");
        AsyncHttpUtil.request(0, this, "https://api.app.example/api/feeds/getFeedsByUserId", presenter, params, 3004, null, null);
    }

    /**
     * Called before a full reload. hasMore is false until the first page's reply proves more rows
     * exist.
     */
    private void resetPaging() {
        refreshing = true;
        pageIndex = 1;
        hasMore = false;
    }

    /**
     * Uses the pictureFile that handleSelectedPicture has just written, so it must not be called
     * before that file exists.
     */
    private void uploadPicture() {
        Map<String,File> files = new LinkedHashMap<>();
        files.put(pictureFile.getName(), pictureFile);
        // All three upload choices (endpoint, form field and reply code) follow uploadType: 2002
        // gives avatar and 3007, and anything else gives background and 3008.
        AsyncHttpUtil.postFile(this, uploadType == 2002 ? "https://api.app.example/api/user/uploadAvatar" : "https://api.app.example/api/user/uploadBackgroundImage", presenter, uploadType == 2002 ? "avatar" : "backgroundImage", files, null, uploadType == 2002 ? 3007 : 3008, null, null);
    }

    /**
     * Shows progress before the work. The dialog is dismissed when the upload reply reaches
     * handleMessage, or here when the picture cannot be decoded or compressed.
     */
    private void handleSelectedPicture() {
        if (TextUtils.isEmpty(picturePath)) {
            ToastUtil.show("读取照片信息失败");
        } else {
            showDialog(progressDialog);
            // The rotation is read from the file at picturePath because the decoded bitmap carries
            // no orientation data.
            int degree = BitmapUtil.readPictureDegree(picturePath);
            // The image is reduced first by size and then by quality. A null from either step
            // dismisses the dialog and uploads nothing.
            Bitmap bitmapSrc = BitmapUtil.compressBySize(picturePath, 600, 600);
            if (bitmapSrc != null) {
                Bitmap bitmap = BitmapUtil.compressByQuality(bitmapSrc, 150);
                // The name comes from the current time in milliseconds, so two picks in the same
                // millisecond would share one file.
                String imageName = imageDir.toString() + "/" + System.currentTimeMillis() + ".jpg";
                // mkdir creates only the last directory level, and its result is not checked.
                if (!imageDir.exists())
                    imageDir.mkdir();
                if (bitmap != null) {
                    if (degree > 0) {
                        Matrix m = new Matrix();
                        m.postRotate(degree);
                        // Rotation is applied after compression, so the saved file is upright even
                        // when the camera stored it turned.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                    }
                    BitmapUtil.saveImage(bitmap, imageName);
                    pictureFile = new File(imageName);
                    uploadPicture();
                } else {
                    dismissDialog(progressDialog);
                }
            } else {
                dismissDialog(progressDialog);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // The base class handles the message first; the switch below only adds this screen's
        // handling per code.
        super.handleMessage(msg);
        switch (msg.what) {
            case 3001:
                ResultBean resultBean = (ResultBean) msg.obj;
                // An empty result leaves the header unchanged, and the method still dismisses the
                // dialog and stops the spinner.
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    user = JSON.parseObject(resultBean.getResultData(), UserBean.class);
                    if (user != null) {
                        mTvNickName.setText(user.getFullName());
                        mTvSignature.setText(user.getSignature());
                        mIvAuthenticated.setImageResource(TextUtils.equals(user.getStatus(), "AUTHENTICATED") ? R.mipmap.icon_user_approved : R.mipmap.icon_user_unapprove);
                        if ("MAN".equals(user.getGender())) {
                            if (TextUtils.isEmpty(user.getAvatar())) {
                                BitmapUtil.setImageByLocalUrl(mIvAvatar, R.mipmap.default_avatar_man);
                            } else {
                                BitmapUtil.setImageByNetUrl(mIvAvatar, user.getAvatar() + "!200_200", R.mipmap.default_avatar_man);
                            }
                        } else if ("WOMAN".equals(user.getGender())) {
                            if (TextUtils.isEmpty(user.getAvatar())) {
                                BitmapUtil.setImageByLocalUrl(mIvAvatar, R.mipmap.default_avatar_woman);
                            } else {
                                BitmapUtil.setImageByNetUrl(mIvAvatar, user.getAvatar() + "!200_200", R.mipmap.default_avatar_woman);
                            }
                        }
                        // Without a background image in the reply, the random default from
                        // initViews stays.
                        if (!TextUtils.isEmpty(user.getBackgroundImage()))
                            BitmapUtil.setImageByNetUrl(mIvBgPerson, user.getBackgroundImage(), R.mipmap.default_person_background_1);
                    }
                }
                break;
            case 3004:
                resultBean = (ResultBean) msg.obj;
                JSONObject jsData = JSON.parseObject(resultBean.getResultData());
                // A missing result or a missing dataList shows a toast and leaves feeds untouched.
                if (jsData != null && jsData.getString("dataList") != null) {
                    if (refreshing) {
                        // Only a top refresh clears the list. A bottom load keeps the earlier
                        // pages and appends to them.
                        feeds.clear();
                    }
                    feeds.addAll(JSON.parseArray(jsData.getString("dataList"), FeedBean.class));
                    if (feeds.size() > 0) {
                        setListVisible(true);
                        feedAdapter.notifyDataSetChanged();
                        // For totalNum 45: page 1 sees 45 > 20 and moves to page 2; page 2 sees 45
                        // > 40 and moves to page 3; page 3 sees 45 > 60 is false, so hasMore
                        // becomes false and bottom pulls stop requesting.
                        if (jsData.getIntValue("totalNum") > pageIndex * 20) {
                            pageIndex++;
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                    } else {
                        // An empty result shows the hint and returns early, so the spinner is
                        // stopped here.
                        setListVisible(false);
                        mSwipeRefreshWidget.setRefreshing(false);
                        return;
                    }
                } else {
                    ToastUtil.show("暂无数据");
                }
                break;
            case 3005:
                resultBean = (ResultBean) msg.obj;
                // On success the bean already holds the new state, so only a redraw is needed.
                if ("true".equals(resultBean.getResultData())) {
                    feedAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new EventMessageBean(3007,null,false));
                } else {
                    // On failure the deep-copied snapshot replaces every bean, undoing the click's
                    // count and flag.
                    feeds.clear();
                    feeds.addAll(backupFeeds);
                    feedAdapter.notifyDataSetChanged();
                    ToastUtil.show("收藏失败");
                }
                break;
            case 3006:
                resultBean = (ResultBean) msg.obj;
                if ("true".equals(resultBean.getResultData())) {
                    feedAdapter.notifyDataSetChanged();
                } else {
                    feeds.clear();
                    feeds.addAll(backupFeeds);
                    feedAdapter.notifyDataSetChanged();
                    ToastUtil.show("点赞失败");
                }
                break;
            case 3002:
                // Codes 3002 and 3003 both reload the profile header on a "true" result and post
                // the same event.
                if (TextUtils.equals(((ResultBean) msg.obj).getResultData(), "true")) {
                    loadUserInfo();
                    EventBus.getDefault().post(new EventMessageBean(3007,null,false));
                }
                break;
            case 3003:
                if (TextUtils.equals(((ResultBean) msg.obj).getResultData(), "true")) {
                    loadUserInfo();
                    EventBus.getDefault().post(new EventMessageBean(3007,null,false));
                }
                break;
            case 3007:
                resultBean = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    // The reply text is used as the image URI. The temporary file is deleted
                    // whether the upload succeeded or not.
                    mIvAvatar.setImageURI(Uri.parse(resultBean.getResultData()));

                } else {
                    ToastUtil.show("上传失败");
                }
                if (pictureFile != null && pictureFile.isFile()) {
                    pictureFile.delete();
                }
                break;
            case 3008:
                resultBean = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    mIvBgPerson.setImageURI(Uri.parse(resultBean.getResultData()));
                    // The analytics event is sent only when the background upload returns a URI.
                    TCAgent.onEvent(MyApplication.getInstance(), "我-动态-更换背景图");
                } else {
                    ToastUtil.show("上传失败");
                }
                if (pictureFile != null && pictureFile.isFile()) {
                    pictureFile.delete();
                }
                break;
            default:
                break;
        }
        // Shared tail for every case except an empty feed page, which returns early. An upload
        // that fails to decode never reaches here, so its dialog is dismissed in
        // handleSelectedPicture.
        dismissDialog(progressDialog);
        mSwipeRefreshWidget.setRefreshing(false);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // Resetting first makes the 3004 reply clear the list and restart at page 1.
            resetPaging();
            loadUserInfo();
            loadFeeds();
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // Clearing the flag before the request makes the reply append instead of replace.
            refreshing = false;
            if (hasMore) {
                loadFeeds();
            } else {
                ToastUtil.show("到底了呢");
                // No request is sent here, so handleMessage will not stop the spinner, and it is
                // stopped directly.
                mSwipeRefreshWidget.setRefreshing(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            ArrayList<String> images = (ArrayList<String>) data
                    .getSerializableExtra("outputList");
            // An empty or missing selection leaves picturePath null, which handleSelectedPicture
            // reports with a toast.
            picturePath = (images != null) && (images.size() > 0)?images.get(0):null;
            handleSelectedPicture();
        }
    }

    @OnClick({R.id.mIvAvatar, R.id.menu, R.id.mIvBgPerson})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mIvAvatar:
                startActivity(new Intent(this, LargeAvatarActivity.class).putExtra("url", user == null ? "" : user.getAvatar()));
                break;
            case R.id.menu:
                removeFromStack(this);
                break;
            case R.id.mIvBgPerson:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The sheet has one item, so only index 0 starts the picture selector.
                builder.setItems(new String[]{"更换背景图"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // uploadType is set before the selector opens because
                                // onActivityResult and uploadPicture read it later to choose the
                                // background endpoint.
                                uploadType = 2001;
                                ImageSelectorActivity.start(DynamicListActivity.this, 1, ImageSelectorActivity.MODE_SINGLE, true, true, true);
                                break;
                            default:
                                break;
                        }
                    }
                });
                AlertDialog dialog = builder.create();
                // Gravity is set after create and before show, which makes the dialog appear at
                // the bottom of the screen.
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.show();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        // Views must be bound before initViews, which uses them at once.
        ButterKnife.bind(this);
        initViews();
        setListeners();
        resetPaging();
        loadUserInfo();
        loadFeeds();
        // Registration here pairs with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The shared progress dialog is dismissed so that it does not outlive the activity if an
        // upload is still running.
        dismissDialog(progressDialog);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessageBean msg) {
    }

    @Override
    protected void onPause() {
        // The analytics pause here pairs with the resume call in onResume.
        super.onPause();
        // 结束页面计时
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 开始页面计时
        TCAgent.onResume(this);
    }
}
