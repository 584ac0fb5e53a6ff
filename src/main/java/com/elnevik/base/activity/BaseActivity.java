/*
 * Common base for activities. onCreate registers the activity with ActivityStackManager, creates a
 * WeakHandler bound to it and fetches the shared preferences instance. A back press and onDestroy
 * each remove it from the stack again. Pause and resume are reported to TCAgent. Subclasses get
 * helpers for showing and dismissing progress dialogs, building alert dialogs and opening
 * activities through the stack manager. handleMessage is an empty hook for messages routed through
 * the handler, and clearMemory drops Fresco's in-memory image caches.
 */
package com.elnevik.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Window;

import com.elnevik.constants.LowMemoryListener;
import com.elnevik.handler.MessageListener;
import com.elnevik.handler.WeakHandler;
import com.elnevik.utils.SharedPreferencesUtil;
import com.tendcloud.tenddata.TCAgent;

public class BaseActivity extends AppCompatActivity implements MessageListener, LowMemoryListener {

    /**
     * Both fields stay null until onCreate runs, so subclasses must call super.onCreate before
     * using them.
     */
    public WeakHandler<BaseActivity> presenter;
    public SharedPreferencesUtil prefs;

    public ProgressDialog createProgressDialog(Context ctx, String msg) {
        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage(msg);
        pd.setIndeterminate(false);
        // The dialog is not cancelable by the user, so code has to close it through dismissDialog.
        pd.setCancelable(false);
        return pd;
    }

    @Override
    public void clearMemory() {
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().clearMemoryCaches();
    }

    public void removeFromStack(Activity activity) {
        ActivityStackManager.getInstance().removeActivity(activity);
    }

    public void dismissDialog(ProgressDialog pd) {
        // The null and showing checks let callers call dismissDialog or showDialog repeatedly or
        // with null without error.
        if (pd != null && pd.isShowing()) {
            pd.cancel();
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    public void openActivity(Class<?> to) {
        ActivityStackManager.getInstance().openActivity(to);
    }

    public void showAlertDialog(String title, String msg, String btnCancel, String btnOK, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (title != null) {
            builder.setTitle(title);
        }

        builder.setMessage(msg);

        // A null or empty label falls back to a default Chinese text. The cancel action goes in
        // the neutral button slot, not the negative one.
        if (TextUtils.isEmpty(btnCancel)) {
            btnCancel = "取消";
        }

        builder.setNeutralButton(btnCancel, cancelListener);

        if (TextUtils.isEmpty(btnOK)) {
            btnOK = "确定";
        }
        builder.setPositiveButton(btnOK, okListener);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showDialog(ProgressDialog pd) {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
    }


    // - - - - - - - - - - Activity Lifecycle Interface - - - - - - - - - -

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityStackManager.getInstance().removeActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any content view is set, so subclasses should set their layout only
        // after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActivityStackManager.getInstance().addActivity(this);
        presenter = new WeakHandler<>(this);
        prefs = SharedPreferencesUtil.getInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }
}
