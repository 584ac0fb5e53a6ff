/*
 * Loads the latest system notice, comment and thumb in one request and fills three rows, each with
 * a content line, a relative time and an unread dot. A row's dot compares the entry's id with the
 * id last stored in prefs under that row's key. Opening a row stores the current id, hides the dot
 * and starts the row's list screen. After loading and after each open, it posts event 3011
 * carrying whether the system dot is visible.
 */
package com.elnevik.features.notifications.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.notifications.model.AllNotificationBean;
import com.elnevik.features.notifications.model.LastNotificationBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen form of the notice tab, opened from a push notification: the latest system notice,
 * comment and thumb, each with a dot for an id newer than the one last opened.
 */
public class NotificationActivity extends BaseActivity {
    TextView mTvTitle;
    TextView mTvSystemContent;
    TextView mTvSystemTime;
    ImageView mIvSystemPoint;
    TextView mTvCommentContent;
    TextView mTvCommentTime;
    ImageView mIvCommentPoint;
    TextView mTvThumbContent;
    TextView mTvThumbTime;
    ImageView mIvThumbPoint;

    /**
     * Starts as an empty bean so a row tapped before the reply arrives still reaches openRow,
     * which skips saving when its entry is null.
     */
    private AllNotificationBean lastNotifications = new AllNotificationBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        mTvTitle.setText("通知");
        // The reply comes back in handleMessage as what 1001.
        AsyncHttpUtil.request(0, this, "/api/notice/getNoticeLastly", presenter, null, 1001, null, null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // An empty result leaves every row untouched.
        if (msg.what == 1001 && !TextUtils.isEmpty(((ResultBean) msg.obj).getResultData())) {
            lastNotifications = JSON.parseObject(((ResultBean) msg.obj).getResultData(), AllNotificationBean.class);
            showRow(lastNotifications.getElnevikNotice(), null, mTvSystemContent, mTvSystemTime, mIvSystemPoint, "last_system_notification_id");
            showRow(lastNotifications.getLastFeedsComment(), null, mTvCommentContent, mTvCommentTime, mIvCommentPoint, "last_comment_notification_id");
            showRow(lastNotifications.getLastFeedsThumb(), "赞了你", mTvThumbContent, mTvThumbTime, mIvThumbPoint, "last_thumb_notification_id");
            // Posted after all three rows are drawn, so it reflects the system dot just decided.
            EventBus.getDefault().post(new EventMessageBean(3011, null, mIvSystemPoint.getVisibility() == View.VISIBLE));
        }
    }

    /** A null entry leaves its row as it is; the first id seen is stored and shows no dot. */
    private void showRow(LastNotificationBean bean, String suffix, TextView content, TextView time, ImageView point, String key) {
        if (bean == null) {
            return;
        }
        // The thumb row passes a suffix, so it shows the giver's name followed by 赞了你 instead of
        // the content.
        content.setText(suffix == null ? bean.getContent() : bean.getUserName() + suffix);
        time.setText(DateUtils.compareWithLocalTime(bean.getGmtCreated()));
        // Example: with nothing saved, stored is -1, id 42 is saved and no dot shows; with 40
        // saved and id 42, the dot shows; with 42 saved, it stays hidden. This method never
        // advances a saved id; only openRow does.
        long stored = prefs.getLong(key, -1L);
        if (stored == -1L) {
            prefs.saveParam(key, bean.getId());
        }
        point.setVisibility(stored != -1L && stored < bean.getId() ? View.VISIBLE : View.INVISIBLE);
    }

    private void openRow(ImageView point, String key, LastNotificationBean bean, Class<?> list) {
        // The dot is hidden first, so the event below reports false when this is the system row.
        point.setVisibility(View.INVISIBLE);
        // Saving the shown id means the next load finds stored equal to the id and keeps the dot
        // hidden.
        if (bean != null) {
            prefs.saveParam(key, bean.getId());
        }
        EventBus.getDefault().post(new EventMessageBean(3011, null, mIvSystemPoint.getVisibility() == View.VISIBLE));
        startActivity(new Intent(this, list));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_system_notification:
                openRow(mIvSystemPoint, "last_system_notification_id", lastNotifications.getElnevikNotice(), SystemNotificationActivity.class);
                break;
            case R.id.ll_comment_notification:
                openRow(mIvCommentPoint, "last_comment_notification_id", lastNotifications.getLastFeedsComment(), CommentNotificationActivity.class);
                break;
            case R.id.ll_thumb_notification:
                openRow(mIvThumbPoint, "last_thumb_notification_id", lastNotifications.getLastFeedsThumb(), ThumbNotificationActivity.class);
                break;
            default:
                removeFromStack(this);
                break;
        }
    }
}
