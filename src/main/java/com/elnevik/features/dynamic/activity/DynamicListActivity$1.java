package com.elnevik.features.dynamic.activity;

import android.content.Context;
import android.text.TextUtils;

import com.elnevik.R;
import com.elnevik.features.dynamic.model.FeedBean;
import com.elnevik.features.dynamic.model.PictureBean;
import com.elnevik.features.user.model.UserBean;
import com.elnevik.utils.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Row binder for feeds. A date header shows on the first row and wherever the row above differs in
 * month or day of month.
 */
class DynamicListActivity$1 extends CommonAdapter<FeedBean> {

    final DynamicListActivity activity;

    DynamicListActivity$1(DynamicListActivity activity, Context context, int layoutId, List<FeedBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, FeedBean bean, int position) {
        long timeMil = System.currentTimeMillis();
        Calendar serverC = DateUtils.getServerCalendar(bean.getGmtCreated());
        Calendar localC = DateUtils.getLocalCalendar(timeMil);
        Calendar yestC = DateUtils.getYestDayCalendar(timeMil);
        if (position == 0 || (position > 0 && !(DateUtils.getServerCalendar(this.activity.feeds.get(position - 1).getGmtCreated()).get(Calendar.DAY_OF_MONTH) == serverC.get(Calendar.DAY_OF_MONTH) && DateUtils.getServerCalendar(this.activity.feeds.get(position - 1).getGmtCreated()).get(Calendar.MONTH) == serverC.get(Calendar.MONTH)))) {
            // The label is today, yesterday, or month and day. MONTH is shifted by one because
            // Calendar months start at 0, so MONTH 11, day 3 shows as month 12, day 3.
            if (localC.after(serverC) && localC.get(Calendar.DAY_OF_YEAR) == serverC.get(Calendar.DAY_OF_YEAR)) {
                holder.setText(R.id.mTvDynamicDate, "今天");
            } else if (serverC.after(yestC) && yestC.get(Calendar.DAY_OF_YEAR) == serverC.get(Calendar.DAY_OF_YEAR)) {
                holder.setText(R.id.mTvDynamicDate, "昨天");
            } else {
                holder.setText(R.id.mTvDynamicDate, (serverC.get(Calendar.MONTH) + 1) + "月" + serverC.get(Calendar.DAY_OF_MONTH) + "日");
            }
            holder.setVisible(R.id.mTvDynamicDate, true);
        } else {
            holder.setVisible(R.id.mTvDynamicDate, false);
        }
        // A fresh urls list is made for every bind, so rows never share picture URLs.
        List<String> urls = new ArrayList<>();
        UserBean user = bean.getUser();
        if (user != null) {
            if ("MAN".equals(user.getGender())) {
                if (TextUtils.isEmpty(user.getAvatar())) {
                    holder.setImageResource(R.id.mIvUserAvatar, R.mipmap.default_avatar_man);
                } else {
                    holder.a(R.id.mIvUserAvatar, user.getAvatar() + "!200_200", R.mipmap.default_avatar_man);
                }
            } else if ("WOMAN".equals(user.getGender())) {
                if (TextUtils.isEmpty(user.getAvatar())) {
                    holder.setImageResource(R.id.mIvUserAvatar, R.mipmap.default_avatar_woman);
                } else {
                    holder.a(R.id.mIvUserAvatar, user.getAvatar() + "!200_200", R.mipmap.default_avatar_woman);
                }
            }
            holder.setText(R.id.mTvUserName, user.getFullName());
            holder.setImageResource(R.id.mIvAuthenticated, TextUtils.equals(user.getStatus(), "AUTHENTICATED") ? R.mipmap.icon_user_approved : R.mipmap.icon_user_unapprove);
        }
        holder.setText(R.id.mTvContent, bean.getContent());
        holder.setVisible(R.id.mTvContent, !TextUtils.isEmpty(bean.getContent()));
        holder.setText(R.id.mTvTime, DateUtils.compareWithLocalTime(bean.getGmtCreated()));
        holder.setText(R.id.mTvFavorite, "" + bean.getFavoriteCount());
        holder.setText(R.id.mTvMsg, "" + bean.getCommentCount());
        holder.setText(R.id.mTvThumbUp, "" + bean.getThumbCount());
        holder.setImageResource(R.id.mIvFavorite, bean.isFavored() ? R.mipmap.collection_checked : R.mipmap.collection);
        holder.setImageResource(R.id.mIvThumbUp, bean.isThumbUp() ? R.mipmap.support_checked : R.mipmap.support);
        // Each listener captures this row's bean and holder. The favorite and thumb-up handlers
        // update the holder's icon directly, without a rebind.
        holder.setOnClickListener(R.id.mIvFavorite, new DynamicListActivity$1$1(this,bean, holder));
        holder.setOnClickListener(R.id.mIvThumbUp, new DynamicListActivity$1$2(this,bean, holder));
        // Avatar and name taps use the same own-profile rule against the stored "uid".
        holder.setOnClickListener(R.id.mIvUserAvatar, new DynamicListActivity$1$3(this, bean));
        holder.setOnClickListener(R.id.mTvUserName, new DynamicListActivity$1$4(this, bean));
        // A null or empty picture list hides the grid. Otherwise a new thumbnail adapter and click
        // handler are built for this row on every bind.
        if (bean.getPictures() == null || bean.getPictures().size() <= 0) {
            holder.setVisible(R.id.pictures_recycler_view, false);
            urls.clear();
        } else {
            holder.setVisible(R.id.pictures_recycler_view, true);
            CommonAdapter<PictureBean> mAdapter = new DynamicListActivity$1$5(this,this.activity, R.layout.item_picture, bean.getPictures(), urls);
            mAdapter.setOnItemClickListener(new DynamicListActivity$1$6(this, urls));
            holder.a(R.id.pictures_recycler_view, mAdapter);
        }
    }
}
