/*
 * Shows who visited the current user. onCreate binds the views, builds the list adapter, attaches
 * the row-click handler and sends request 1001. The reply arrives in handleMessage, which parses
 * the JSON, writes today's and total counts, and copies the visitors into mVisitList, the list the
 * adapter renders. An empty visitor list swaps the RecyclerView for the hint layout. Each row
 * shows avatar, name and time, plus a day header when its date differs from the row above.
 */
package com.elnevik.features.user.visit_me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.features.dynamic.activity.DynamicListActivity;
import com.elnevik.features.dynamic.model.FeedsCommentBean;
import com.elnevik.features.user.model.UserBean;
import com.elnevik.features.user.person.PersonHomeActivity;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.DateUtils;
import com.elnevik.utils.LogUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VisitMeListActivity extends BaseActivity
{

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_today_count)
    TextView mTvTodayCount;

    @BindView(R.id.tv_all_count)
    TextView mTvAllCount;

    @BindView(R.id.recycler_all_visit)
    RecyclerView mRecyclerAllVisit;

    @BindView(R.id.ll_hint_view)
    LinearLayout mLlHintView;

    /**
     * The adapter's backing list, so it is refilled in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    List<FeedsCommentBean> mVisitList = new ArrayList<>();

    /**
     * The last parsed visitor array. Row clicks index into it by position, which matches
     * mVisitList because that list is filled from it in the same order.
     */
    List<FeedsCommentBean> mParsedUsers;

    private CommonAdapter<FeedsCommentBean> mAdapter;

    private void setItemListener()
    {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position)
            {
                // The row shows the visitor (toUser). If the visitor's id equals the stored uid (-1
                // when unset), DynamicListActivity opens. Any other user opens PersonHomeActivity.
                // Both receive the userId extra.
                startActivity(new Intent(VisitMeListActivity.this, (prefs.getLong("uid", -1L) != mParsedUsers.get(position).getToUserId() ? PersonHomeActivity.class : DynamicListActivity.class)).putExtra("userId", ((FeedsCommentBean) mParsedUsers.get(position)).getToUserId()));
            }

            // Returning false leaves long presses unconsumed.
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position)
            {
                return false;
            }
        });
    }

    private void initViews() {
        mTvTitle.setText("我的访客");
        // The list starts shown and the hint hidden; handleMessage flips these when the reply has
        // no visitors.
        mLlHintView.setVisibility(View.GONE);
        mRecyclerAllVisit.setVisibility(View.VISIBLE);
        mRecyclerAllVisit.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CommonAdapter<FeedsCommentBean>(this, R.layout.item_follow_me,mVisitList) {
            @Override
            public void convert(ViewHolder holder, FeedsCommentBean fansBean, int position) {
                // Avatar and name come from toUser; when it is null, neither is set on the holder.
                UserBean userBean = fansBean.getToUser();
                //设置头像和用户名
                if (userBean != null) {
                    if (!TextUtils.isEmpty(userBean.getAvatar())) {
                        // The avatar URL gets the "!200_200" suffix appended, with the gender
                        // drawable as fallback. Any gender other than "MAN", null included,
                        // selects the woman drawable.
                        holder.setImageUrl(R.id.img_user_head, userBean.getAvatar() + "!200_200", TextUtils.equals(userBean.getGender(), "MAN") ? R.drawable.ic_avatar_man : R.drawable.ic_avatar_woman);
                    } else {
                        holder.setImageResource(R.id.img_user_head, TextUtils.equals(userBean.getGender(), "MAN") ? R.drawable.ic_avatar_man : R.drawable.ic_avatar_woman);
                    }
                    holder.setText(R.id.tv_user_name, userBean.getFullName());
                }
                LogUtil.d(fansBean.getGmtModified() + "  " + DateUtils.long2HHmm(fansBean.getGmtModified()));
                // The line above logs the raw gmtModified and its formatted value.
                holder.setText(R.id.tv_time, DateUtils.long2HHmm(fansBean.getGmtModified()));

                long localTime = System.currentTimeMillis();
                Calendar pubDate = DateUtils.getServerCalendar(fansBean.getGmtModified());
                //今天
                Calendar todayDate = DateUtils.getLocalCalendar(localTime);
                //昨天
                Calendar yestDate = DateUtils.getYestDayCalendar(localTime);
                //与上一条同一天时不显示日期头,否则显示今天、昨天或日期
                if (!(position == 0) && (position <= 0
                        || DateUtils.getServerCalendar(mVisitList.get(position - 1).getGmtModified()).get(Calendar
                        .DATE) == pubDate.get(Calendar.DATE)
                        && DateUtils.getServerCalendar(mVisitList.get(position - 1).getGmtModified()).get(Calendar
                        .MONTH) == pubDate.get(Calendar.MONTH))) {
                    // Reached only for a row after the first whose previous row has the same day
                    // of month and month. Since !(position == 0) already excludes 0, the position
                    // <= 0 test is false here. Year is not compared. Example: rows dated 5 Mar, 5
                    // Mar, 4 Mar get headers on rows 0 and 2 only.
                    holder.setGone(R.id.tv_day, true);
                    holder.setGone(R.id.tv_month, true);
                    holder.setGone(R.id.tv_hint, true);
                } else if (todayDate.after(pubDate) && todayDate.get(Calendar.DAY_OF_YEAR) == pubDate.get(Calendar
                        .DAY_OF_YEAR) && todayDate.get(Calendar.YEAR) == pubDate.get(Calendar.YEAR)) {
                    // Today needs the same day of year and year and a pubDate strictly before now.
                    // A same-day timestamp later than now falls through to the later checks.
                    holder.setGone(R.id.tv_day, true);
                    holder.setGone(R.id.tv_month, true);
                    holder.setVisible(R.id.tv_hint, true);
                    holder.setText(R.id.tv_hint, "今天");
                } else if (yestDate.get(Calendar.DAY_OF_YEAR) == pubDate.get(Calendar.DAY_OF_YEAR)
                        && yestDate.get(Calendar.YEAR) == pubDate.get(Calendar.YEAR)) {
                    holder.setGone(R.id.tv_day, true);
                    holder.setGone(R.id.tv_month, true);
                    holder.setVisible(R.id.tv_hint, true);
                    holder.setText(R.id.tv_hint, "昨天");
                } else {
                    // Older dates show day and month. Calendar.MONTH is zero-based, so March gives
                    // 2 + 1 and the label "3月".
                    holder.setVisible(R.id.tv_day, true);
                    holder.setVisible(R.id.tv_month, true);
                    holder.setGone(R.id.tv_hint, true);
                    holder.setText(R.id.tv_day, DateUtils.fillZero(pubDate.get(Calendar.DATE)));
                    holder.setText(R.id.tv_month, (pubDate.get(Calendar.MONTH) + 1) + "月");
                }
            }
        };
        mRecyclerAllVisit.setAdapter(mAdapter);
    }

    private void loadVisitList() {
        // Request code 1001 comes back as msg.what in handleMessage.
        AsyncHttpUtil.request(0
                , this
                , "https://api.service.example/api/visitMe/queryVisitMeByPage"
                , presenter
                , null
                , 1001
                ,null
                , null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case 1001:
                // msg.obj is cast to ResultBean; any other type would throw ClassCastException.
                ResultBean resultBean = (ResultBean) msg.obj;
                // The backing list is emptied on every 1001 reply, before the payload is checked.
                mVisitList.clear();
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    String resultData = resultBean.getResultData();
                    JSONObject jsonObject = JSON.parseObject(resultData);
                    String users = jsonObject.getString("visitMeUsers");
                    // fastjson's getIntValue gives 0 for a missing key, so an absent count shows
                    // "0".
                    int countToday = jsonObject.getIntValue("countTodayNumber");
                    int totalNumber = jsonObject.getIntValue("totalNumber");
                    mTvTodayCount.setText(countToday+"");
                    mTvAllCount.setText(totalNumber+"");
                    // An empty visitMeUsers string and a parsed array that is null or empty both
                    // end with the hint layout replacing the list.
                    if (!TextUtils.isEmpty(users)) {
                        mParsedUsers = JSON.parseArray(users,FeedsCommentBean.class);
                        if (mParsedUsers != null && mParsedUsers.size()>0) {
                            mVisitList.clear();
                            mVisitList.addAll(mParsedUsers);
                            mAdapter.notifyDataSetChanged();
                        }else {
                            mLlHintView.setVisibility(View.VISIBLE);
                            mRecyclerAllVisit.setVisibility(View.GONE);
                        }
                    }else {
                        mLlHintView.setVisibility(View.VISIBLE);
                        mRecyclerAllVisit.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Only the back view is bound to this handler.
     */
    @OnClick(R.id.btn_top_back)
    public void onClick(View view)
    {
        switch (view.getId())
        {

            case R.id.btn_top_back:
                removeFromStack(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(com.elnevik.R.layout.activity_elnevik_visit_me_list);
        ButterKnife.bind(this);
        // Order matters: views are bound before initViews uses them. initViews creates mAdapter
        // before setItemListener registers on it. The request goes out last, so the adapter exists
        // when the reply arrives.
        initViews();
        setItemListener();
        loadVisitList();
    }
}
