package com.elnevik.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import com.elnevik.R;

public abstract class BaseDialog extends Dialog {

    private Context context;

    /**
     * initWindow calls setUp from here, so setUp runs before the subclass constructor body and its
     * fields are not yet set.
     */
    public BaseDialog(Context context) {
        super(context, R.style.AppBase_Dialog);
        this.context = context;
        setContentView(R.layout.base_dialog);
        initWindow();
    }

    public abstract void setUp();

    public void initWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 宽高
        lp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // 设置居中
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        setUp();

        // 非Activity的Context需要系统窗口类型才能显示
        if (!(context instanceof Activity)) {
            // An overlay window type needs the overlay permission to be shown. From API 26 apps
            // may only use the application overlay type; the system alert type is refused.
            getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
    }

    /**
     * Returns this so that calls can be chained.
     */
    public BaseDialog close() {
        dismiss();
        return this;
    }
}
