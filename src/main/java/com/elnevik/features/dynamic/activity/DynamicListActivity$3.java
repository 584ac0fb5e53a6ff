package com.elnevik.features.dynamic.activity;

import android.content.DialogInterface;

import com.yongchun.library.view.ImageSelectorActivity;

/**
 * Only choice 0 exists. It sets uploadType 2001, so the later upload goes to the background
 * endpoint.
 */
class DynamicListActivity$3 implements DialogInterface.OnClickListener {

    final DynamicListActivity activity;

    DynamicListActivity$3(DynamicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                this.activity.uploadType = 2001;
                ImageSelectorActivity.start(this.activity, 1, 2, true, true, true);
                break;
            default:
                break;
        }
    }
}
