/*
 * Shows one avatar image full screen from a url passed in the Intent, and closes on a tap.
 * onCreate binds views with ButterKnife before loadAvatar, because loadAvatar writes into
 * mIvAvatar.
 */
package com.elnevik.features.user.avatar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.utils.BitmapUtil;

public class LargeAvatarActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    private String avatarUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_avatar);
        ButterKnife.bind(this);

        loadAvatar();
    }

    /**
     * 加载头像
     */
    private void loadAvatar() {
        // With no extras or an empty url nothing is loaded and the view keeps what the layout
        // gives it; otherwise the default avatar drawable goes along to setImageByNetUrl.
        if (getIntent().getExtras() != null)
            avatarUrl = getIntent().getStringExtra("url");

        if (!TextUtils.isEmpty(avatarUrl))
            BitmapUtil.setImageByNetUrl(mIvAvatar, avatarUrl, R.drawable.img_avatar_default);
    }

    @OnClick({R.id.iv_avatar, R.id.bg_avatar})
    public void onClick(View view) {
        // Tapping the image or the background does the same thing: this activity is removed from
        // the stack.
        switch (view.getId()) {
            case R.id.iv_avatar:
                removeFromStack(this);
                break;
            case R.id.bg_avatar:
                removeFromStack(this);
                break;
        }
    }
}
