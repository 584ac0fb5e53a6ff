/*
 * Fills one recycler row for each comment notification. It sets the time text from the creation
 * timestamp, then picks an avatar by gender: a network image with the matching default picture as
 * fallback, or the default alone when there is no URL. It then sets the commenter's name, the
 * original feed text and the reply text. CommonAdapter calls convert for each visible position.
 */
package com.elnevik.features.notifications.activity;

import android.content.Context;
import android.text.TextUtils;

import com.elnevik.R;
import com.elnevik.features.notifications.model.CommentNotificationBean;
import com.elnevik.utils.BitmapUtil;
import com.elnevik.utils.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class CommentAdapter extends CommonAdapter<CommentNotificationBean> {
    final CommentNotificationActivity activity;

    /**
     * The list passed here is the one the rows are drawn from; the activity passes its comments
     * list and calls notifyDataSetChanged after changing it.
     */
    CommentAdapter(CommentNotificationActivity activity, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, CommentNotificationBean bean, int position) {
        holder.setText(R.id.tv_comment_positionandtime, DateUtils.compareWithLocalTime(bean.getGmtCreated()));
        // The literal comes first, so a null gender raises no error. Any gender other than "MAN"
        // or "WOMAN" clears the avatar, so a recycled row shows no earlier user's picture.
        if ("MAN".equals(bean.getGender())) {
            // TextUtils.isEmpty treats both null and "" as empty, so a missing avatar URL shows
            // the men's default image without a network load.
            if (TextUtils.isEmpty(bean.getUserAvatar())) {
                holder.setImageResource(R.id.comment_person_img, R.drawable.user_picture_default_men);
            } else {
                BitmapUtil.setImageByNetUrl(holder.getView(R.id.comment_person_img), bean.getUserAvatar(), R.drawable.user_picture_default_men);
            }
        } else if ("WOMAN".equals(bean.getGender())) {
            if (TextUtils.isEmpty(bean.getUserAvatar())) {
                holder.setImageResource(R.id.comment_person_img, R.drawable.user_picture_default_women);
            } else {
                BitmapUtil.setImageByNetUrl(holder.getView(R.id.comment_person_img), bean.getUserAvatar(), R.drawable.user_picture_default_women);
            }
        } else {
            holder.setImageResource(R.id.comment_person_img, 0);
        }
        holder.setText(R.id.tv_username, bean.getUserName());
        // content_one shows the text of the feed that was commented on, and content_two shows the
        // comment itself.
        holder.setText(R.id.content_one, bean.getFeedsContent());
        holder.setText(R.id.content_two, bean.getContent());
    }
}
