/*
 * Receives push-service broadcasts and dispatches on their integer "action" extra: 10001 carries a
 * JSON payload that is parsed into a NotificationBean, while 10002 and 10007 are only logged. Each
 * parsed bean is routed by its type. Depending on the branch, it posts a system notification when
 * the app is not in the foreground, shows a toast, and posts EventBus events; NotificationFragment
 * consumes the 3011 object event. The foreground test compares the top running activity's class
 * name with the app's package name, and a tapped notification opens MainActivity with
 * NotificationActivity stacked above it.
 */
package com.elnevik.features.notifications.broadcastReceiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elnevik.R;
import com.elnevik.constants.MyApplication;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.eventbus.model.EventObjectBean;
import com.elnevik.features.home.MainActivity;
import com.elnevik.features.notifications.activity.NotificationActivity;
import com.elnevik.features.notifications.model.NotificationBean;
import com.elnevik.utils.LogUtil;
import com.elnevik.utils.SharedPreferencesUtil;
import com.elnevik.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 第三方推送接收类
 */
public class PushReciver extends BroadcastReceiver {

    /**
     * Posts a system notification whose tap opens NotificationActivity over MainActivity. Every caller passes id 0, so each
     * new push replaces the notification still on screen.
     */
    private void showNotification(int id, Context context, NotificationBean bean) {
        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(notificationIntent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // The content intent starts both activities from buildBackStack at once;
        // FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same request code 0
        // before creating this one, so stale extras are not reused.
        resultPendingIntent = PendingIntent.getActivities(context, 0, buildBackStack(context), PendingIntent.FLAG_CANCEL_CURRENT);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        String title = "BRIGHTDESK通知";
        builder.setContentTitle(title);
        builder.setContentText(bean.getContent());
        //设置通知的小图标
        builder.setSmallIcon(R.mipmap.ic_notification);
        // The accent colour tints the small icon; colour and icon are read through the application
        // instance rather than the receiver's context.
        builder.setColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.colorAccent));
        //设置通知的大图标
        Bitmap bmBig = ((BitmapDrawable) ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_launcher)).getBitmap();
        // The large icon is ic_launcher's bitmap, so that resource must resolve to a
        // BitmapDrawable or the cast on the line above fails.
        builder.setLargeIcon(bmBig);
        builder.setAutoCancel(true);
        builder.setContentIntent(resultPendingIntent);
        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);

        manager.notify(id, notification);
    }

    /**
     * Returns a two-intent back stack: makeRestartActivityTask clears any existing task and makes
     * MainActivity its root, and NotificationActivity opens above it, so Back from the list lands
     * on MainActivity.
     */
    Intent[] buildBackStack(Context context) {
        Intent mainActivity = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
        Intent list = new Intent(context, NotificationActivity.class);
        return new Intent[]{mainActivity, list};
    }

    /**
     * 判断当前应用是否在前台
     */
    public boolean isAppInForeground(Context context) {
        String packageName = getAppPackageName(context);
        String topActivityClassName = getTopActivityClassName(context);
        // True only when both names are known and the top class name begins with the package name.
        // For example, package com.elnevik with top activity
        // com.elnevik.features.home.MainActivity gives true, and another app's activity on top
        // gives false.
        if (packageName != null && topActivityClassName != null && topActivityClassName
                .startsWith(packageName)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获得栈顶Activity的类名
     */
    public String getTopActivityClassName(Context context) {
        String topActivityClassName = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first running task is requested, and its topActivity is taken as the screen in
        // front; a null or empty list leaves the result null, which isAppInForeground treats as
        // background.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            topActivityClassName = topActivity.getClassName();
        }
        return topActivityClassName;
    }


    /**
     * 获得本应用的包名称
     */
    public String getAppPackageName(Context context) {
        return context.getPackageName();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LogUtil.d("action = " + bundle.getInt("action"));
        // A missing action extra reads as 0 and falls to default, so nothing happens.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    // The payload bytes are decoded with the platform default charset.
                    String data = new String(payload);
                    LogUtil.d("data = " + data);

                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // A parse failure, or any exception raised while handling the bean,
                            // lands in the catch below and shows a toast instead of escaping the
                            // receiver.
                            NotificationBean bean = JSON.parseObject(data, NotificationBean.class);

                            if (bean != null) {

                                // TextUtils.equals tolerates a null type, which then matches none
                                // of the named types and falls through to the final branch.
                                if (TextUtils.equals(bean.getType(), "USER_TYPE_CHANGE")) { //权限变化

                                    // The system notification is posted only while the app is in
                                    // the background; the event below is posted in either case.
                                    if (!isAppInForeground(context)) {
                                        showNotification(0, context, bean);
                                    }
                                    EventBus.getDefault().post(new EventObjectBean(3012, bean));

                                } else if (TextUtils.equals(bean.getType(), "USER_STATUS_CHANGE")) { //状态变化

                                    if (!isAppInForeground(context)) {
                                        showNotification(0, context, bean);
                                    }
                                    ToastUtil.show(bean.getBusinessContent());
                                    EventBus.getDefault().post(new EventMessageBean(3019, null, false));

                                } else if (TextUtils.equals(bean.getType(), "NEW_EMPLOYEE")) { //新员工
                                    // New-employee pushes act only for users whose stored type is
                                    // ADMIN; for other users nothing happens, and this branch
                                    // posts no event.
                                    if (TextUtils.equals(SharedPreferencesUtil.getInstance().getString("type", null), "ADMIN")) {
                                        if (!isAppInForeground(context)) {
                                            showNotification(0, context, bean);
                                        }
                                        ToastUtil.show(bean.getBusinessContent());
                                    }


                                } else { //其他
                                    // Every other type ends here, including SYSTEM, COMMENT and
                                    // THUMB. The 3011 object event lets NotificationFragment show
                                    // the pushed content in the matching row, and the 3011 message
                                    // event carries the flag true.
                                    if (!isAppInForeground(context)) {
                                        showNotification(0, context, bean);
                                    }
                                    EventBus.getDefault().post(new EventObjectBean(3011, bean));
                                    EventBus.getDefault().post(new EventMessageBean(3011, null, true));
                                }


                            }

                        } catch (Exception e) {
                            ToastUtil.show("数据有误");
                        }


                    }

                }
                break;
            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                LogUtil.d("clientId = " + cid);
                break;
            case 10007:
                // 推送服务在线状态
                boolean online = bundle.getBoolean("onlineState");
                LogUtil.d("online = " + online);
                break;
            default:
                break;
        }
    }
}
