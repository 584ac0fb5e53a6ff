package com.elnevik.features.employee_certification.activity;

import android.content.Context;
import android.text.TextUtils;

import com.elnevik.R;
import com.elnevik.features.user.model.UserBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Binds one UserBean per row. Labels come from string comparison, so unexpected gender or status
 * values fall to the second label.
 */
class EmployeeCertificationActivity$1 extends CommonAdapter<UserBean> {
    final EmployeeCertificationActivity activity;

    EmployeeCertificationActivity$1(EmployeeCertificationActivity activity, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, UserBean bean, int position) {
        // Genders other than MAN and WOMAN make no iv_certification call. A non-empty avatar gets
        // "!200_200" appended, with the gender's resource also passed.
        if ("MAN".equals(bean.getGender())) {
            if (TextUtils.isEmpty(bean.getAvatar())) {
                holder.setImageResource(R.id.iv_certification, 2130837668);
            } else {
                holder.a(R.id.iv_certification, bean.getAvatar() + "!200_200", 2130837668);
            }
        } else if ("WOMAN".equals(bean.getGender())) {
            if (TextUtils.isEmpty(bean.getAvatar())) {
                holder.setImageResource(R.id.iv_certification, 2130837669);
            } else {
                holder.a(R.id.iv_certification, bean.getAvatar() + "!200_200", 2130837669);
            }
        }
        holder.setText(R.id.tv_name, bean.getFullName());
        // Anything but "MAN", including null, gets the second label.
        holder.setText(R.id.tv_sex, TextUtils.equals(bean.getGender(), "MAN") ? "男" : "女");
        holder.setText(R.id.tv_phone_number, bean.getMobile());
        // The label and the click action both test status "NONE", so they always agree.
        holder.setText(R.id.btn_certification, TextUtils.equals(bean.getStatus(), "NONE") ? "认证" : "取消认证");
        holder.setOnClickListener(R.id.btn_certification, new EmployeeCertificationActivity$1$1(this, bean, position));
    }
}
