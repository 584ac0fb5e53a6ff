/*
 * Shows the notifications tab: a system, a comment and a thumb row, each with its latest content,
 * a relative time and an unread dot. On creation it requests the latest notices, and handleMessage
 * fills the rows from the server reply or, when that is empty, from a copy cached in shared
 * preferences. Each unread dot compares the row's latest id with the id saved when the row was
 * last opened; opening a row saves the id, hides the dot and starts that row's list activity.
 * EventBus events from the push receiver update rows live.
 */
package com.elnevik.features.notifications.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elnevik.R;
import com.elnevik.base.fragment.BaseFragment;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.eventbus.model.EventObjectBean;
import com.elnevik.features.notifications.activity.CommentNotificationActivity;
import com.elnevik.features.notifications.activity.SystemNotificationActivity;
import com.elnevik.features.notifications.activity.ThumbNotificationActivity;
import com.elnevik.features.notifications.model.AllNotificationBean;
import com.elnevik.features.notifications.model.LastNotificationBean;
import com.elnevik.features.notifications.model.NotificationBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.DateUtils;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationFragment extends BaseFragment {
    @BindView(R.id.btn_back)
    Button mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_system_content)
    TextView mTvSystemContent;
    @BindView(R.id.tv_system_time)
    TextView mTvSystemTime;
    @BindView(R.id.iv_system_point)
    ImageView mIvSystemPoint;
    @BindView(R.id.tv_comment_content)
    TextView mTvCommentContent;
    @BindView(R.id.tv_comment_time)
    TextView mTvCommentTime;
    @BindView(R.id.iv_comment_point)
    ImageView mIvCommentPoint;
    @BindView(R.id.tv_thumb_content)
    TextView mTvThumbContent;
    @BindView(R.id.tv_thumb_time)
    TextView mTvThumbTime;
    @BindView(R.id.iv_thumb_point)
    ImageView mIvThumbPoint;


    private View rootView;

    /**
     * The most recent NotificationBean pushed through a 3011 object event; it is never reset here,
     * so it keeps overriding saveLastNotificationId for its type until a newer push replaces it.
     */
    private NotificationBean latestNotification;

    /**
     * Index 0 is system, 1 comment and 2 thumb, following the order of the three adds in
     * handleMessage; an entry is null when the reply lacks that part.
     */
    private List<LastNotificationBean> lastNotifications = new ArrayList<>();
    private SharedPreferencesUtil prefs;

    /**
     * Must run before any reply reaches handleMessage, because prefs is first assigned here.
     */
    private void initViews() {
        mTvTitle.setText("通知");
        mBack.setVisibility(View.GONE);

        prefs = SharedPreferencesUtil.getInstance();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001: //最新通知请求结果

                // Message 1001 carries the ResultBean of the request sent in
                // loadLastNotifications.
                ResultBean resultObj = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(resultObj.getResultData())) {
                    AllNotificationBean bean = JSON.parseObject(resultObj.getResultData(), AllNotificationBean.class);
                    // Clearing first keeps the list at exactly three entries across reloads.
                    lastNotifications.clear();
                    lastNotifications.add(bean.getElnevikNotice());
                    lastNotifications.add(bean.getLastFeedsComment());
                    lastNotifications.add(bean.getLastFeedsThumb());

                } else {
                    // Empty server data falls back to the last reply cached below; with no cache
                    // either, a toast shows and the return skips the row update and the event
                    // post.
                    String cachedData = prefs.getString("last_notification", null);
                    if (!TextUtils.isEmpty(cachedData)) {
                        AllNotificationBean bean = JSON.parseObject(cachedData, AllNotificationBean.class);
                        lastNotifications.clear();
                        lastNotifications.add(bean.getElnevikNotice());
                        lastNotifications.add(bean.getLastFeedsComment());
                        lastNotifications.add(bean.getLastFeedsThumb());

                    } else {
                        ToastUtil.show("暂无数据");
                        return;
                    }

                }


                if (lastNotifications.size() >= 3) {
                    if (lastNotifications.get(0) != null) {
                        mTvSystemContent.setText(lastNotifications.get(0).getContent());
                        mTvSystemTime.setText(DateUtils.compareWithLocalTime(lastNotifications.get(0).getGmtCreated()));
                        // The dot shows only when this id is newer than the one saved for the row;
                        // the very first load saves the id and leaves the dot hidden.
                        mIvSystemPoint.setVisibility(isNewerNotification("last_system_notification_id", lastNotifications.get(0).getId()) ? View.VISIBLE : View.INVISIBLE);
                    }

                    if (lastNotifications.get(1) != null) {
                        mTvCommentContent.setText(lastNotifications.get(1).getContent());
                        mTvCommentTime.setText(DateUtils.compareWithLocalTime(lastNotifications.get(1).getGmtCreated()));
                        mIvCommentPoint.setVisibility(isNewerNotification("last_comment_notification_id", lastNotifications.get(1).getId()) ? View.VISIBLE : View.INVISIBLE);
                    }

                    if (lastNotifications.get(2) != null) {
                        // The thumb row shows the entry's user name followed by a fixed suffix
                        // instead of the notice content.
                        mTvThumbContent.setText(lastNotifications.get(2).getUserName() + "赞了你");
                        mTvThumbTime.setText(DateUtils.compareWithLocalTime(lastNotifications.get(2).getGmtCreated()));
                        mIvThumbPoint.setVisibility(isNewerNotification("last_thumb_notification_id", lastNotifications.get(2).getId()) ? View.VISIBLE : View.INVISIBLE);
                    }

                    // Only the server's data is cached; the cached copy is kept when it was used.
                    if (!TextUtils.isEmpty(resultObj.getResultData())) {
                        prefs.saveParam("last_notification", resultObj.getResultData());
                    }
                }

                // Posted after every fill of the rows; the flag is true while the system row's dot
                // is visible, whatever the other two dots show.
                EventBus.getDefault().post(new EventMessageBean(3011, null, !isSystemPointHidden()));
                break;
        }
    }

    /**
     * Compares with INVISIBLE because this class only ever toggles the dots between VISIBLE and
     * INVISIBLE.
     */
    private boolean isSystemPointHidden() {
        return mIvSystemPoint.getVisibility() == View.INVISIBLE;
    }

    /**
     * Reads the id saved under key, where -1 means none is saved. For example, nothing saved and
     * now 40 stores 40 and returns false; saved 40 and now 42 returns true; saved 40 and now 40 or
     * 39 returns false. The saved id advances only through saveLastNotificationId, so the dot
     * keeps showing on every reload until the row is opened.
     */
    private boolean isNewerNotification(String key, long now) {

        if (prefs.getLong(key, -1L) == -1L) {
            prefs.saveParam(key, now);
        } else {
            if (prefs.getLong(key, -1L) < now) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initViews runs first so that prefs and the title are set before the request is sent.
        initViews();
        loadLastNotifications();
    }

    /**
     * Sends a GET whose reply reaches handleMessage as message 1001 through presenter; a 3017
     * message event also triggers this reload.
     */
    private void loadLastNotifications() {
        String path = "https://api.brightdesk.example/api/notice/getNoticeLastly";
        // 0：GET 请求，1001：结果回调中的消息编号
        AsyncHttpUtil.request(0, activity.getApplicationContext(), path,
                presenter, null, 1001, null, null);
    }

    /**
     * Each row click hides its own dot, saves the current id so the dot stays hidden on reload,
     * posts the system-dot flag, and then opens that row's list activity.
     */
    @OnClick({R.id.layout_system, R.id.layout_comment, R.id.layout_thumb})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_system:

                mIvSystemPoint.setVisibility(View.INVISIBLE);
                saveLastNotificationId("last_system_notification_id", 0);
                // Posted after the dot is hidden, so opening the system row always sends false.
                EventBus.getDefault().post(new EventMessageBean(3011, null, !isSystemPointHidden()));
                startActivity(new Intent(activity, SystemNotificationActivity.class));
                break;
            case R.id.layout_comment:


                mIvCommentPoint.setVisibility(View.INVISIBLE);
                saveLastNotificationId("last_comment_notification_id", 1);
                // The comment and thumb rows post the same flag, which depends only on the system
                // dot.
                EventBus.getDefault().post(new EventMessageBean(3011, null, !isSystemPointHidden()));

                startActivity(new Intent(activity, CommentNotificationActivity.class));
                break;
            case R.id.layout_thumb:

                mIvThumbPoint.setVisibility(View.INVISIBLE);
                saveLastNotificationId("last_thumb_notification_id", 2);
                EventBus.getDefault().post(new EventMessageBean(3011, null, !isSystemPointHidden()));

                startActivity(new Intent(activity, ThumbNotificationActivity.class));
                break;
        }
    }

    /**
     * The int selects both the expected push type and the list index. For example, with i equal to
     * 1 and a last push of type COMMENT, that push's business id is saved; otherwise the id of
     * lastNotifications entry 1 is saved when the list holds three entries and that entry is not
     * null. When neither applies, nothing is written.
     */
    private void saveLastNotificationId(String key,int i) {
        // Once a push of this row's type (0 system, 1 comment, 2 thumb) has been received, its
        // business id takes precedence over the loaded list.
        if (latestNotification != null && TextUtils.equals(latestNotification.getType(), new String[]{"SYSTEM", "COMMENT", "THUMB"}[i])) {
            prefs.saveParam(key, latestNotification.getBusinessId());
        } else {
            if (lastNotifications != null && lastNotifications.size() >= 3 && lastNotifications.get(i) != null) {
                prefs.saveParam(key, lastNotifications.get(i).getId());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once. Later calls return the cached rootView. The
        // registration pairs with the unregister in onDestroyView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_notification, container, false);
            ButterKnife.bind(this, rootView);
        }
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessageBean bean) {
        // Code 3017 reloads the rows from the server.
        switch (bean.getCode()) {
            case 3017:
                loadLastNotifications();
                break;
        }
    }

    /**
     * Handles the 3011 object events that PushReciver posts for types outside its special cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventObjectBean bean) {
        if (bean != null) {
            switch (bean.getCode()) {
                case 3011:

                    if (bean.getObject() != null && bean.getObject() instanceof NotificationBean) {
                        latestNotification = (NotificationBean) bean.getObject();

                        if (latestNotification != null) {
                            // The row matching the pushed type gets the business content, the
                            // business time and a visible dot, with no id comparison; any other
                            // type changes nothing.
                            switch (latestNotification.getType()) {

                                case "COMMENT":
                                    mIvCommentPoint.setVisibility(View.VISIBLE);
                                    mTvCommentContent.setText(latestNotification.getBusinessContent());
                                    mTvCommentTime.setText(DateUtils.compareWithLocalTime(latestNotification.getBusinessTime()));
                                    break;
                                case "THUMB":
                                    mIvThumbPoint.setVisibility(View.VISIBLE);
                                    mTvThumbContent.setText(latestNotification.getBusinessContent());
                                    mTvThumbTime.setText(DateUtils.compareWithLocalTime(latestNotification.getBusinessTime()));
                                    break;
                                case "SYSTEM":
                                    mIvSystemPoint.setVisibility(View.VISIBLE);
                                    mTvSystemContent.setText(latestNotification.getBusinessContent());
                                    mTvSystemTime.setText(DateUtils.compareWithLocalTime(latestNotification.getBusinessTime()));
                                    break;
                            }
                        }
                    }

                    break;
            }
        }
    }

}
