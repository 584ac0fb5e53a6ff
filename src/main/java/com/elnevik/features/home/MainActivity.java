/*
 * Hosts the main screen: a pager whose pages 0 to 3 are chosen from a bottom bar, plus a startup
 * check for a newer app version. onCreate binds the views, sets up the adapter and page listener,
 * registers on EventBus and sends the version request. The reply arrives in handleMessage under
 * code 1001, and a forced update shows a dialog that either exits the app or queues an APK
 * download and exits. Tab taps and page changes post event 3005, event 3011 toggles the notice
 * dot, and image picker results go out as event 3009. onDestroy drops pending replies and
 * unregisters from EventBus.
 */
package com.elnevik.features.home;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elnevik.R;
import com.elnevik.base.activity.ActivityStackManager;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.home.adapter.FragmentAdapter;
import com.elnevik.features.version_update.model.VersionBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.LogUtil;
import com.elnevik.widget.MainViewPager;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

  @BindView(R.id.main_viewpager)
  MainViewPager mViewpager;


  @BindView(R.id.tv_main) TextView mTvMain;
  @BindView(R.id.tv_notification) TextView mTvNotification;
  @BindView(R.id.tv_work_circle) TextView mTvWorkCircle;
  @BindView(R.id.tv_mySelf) TextView mTvMySelf;


  @BindView(R.id.btn_main_home) ImageButton mBtnMain;
  @BindView(R.id.btn_main_notification) ImageButton mBtnNotification;
  @BindView(R.id.btn_main_work_circle) ImageButton mBtnWorkCircle;
  @BindView(R.id.btn_my_self) ImageButton mBtnMySelf;


  @BindView(R.id.main_ll_main) LinearLayout mLlMain;
  @BindView(R.id.main_ll_my_self) LinearLayout mLlMySelf;
  @BindView(R.id.main_ll_notification) LinearLayout mLlNotification;
  @BindView(R.id.main_ll_work_circle)  LinearLayout mLlWorkCircle;

  @OnClick({R.id.main_ll_main, R.id.main_ll_my_self, R.id.main_ll_notification, R.id.main_ll_work_circle})
  public void onClick(View view) {
    // Page indexes do not follow the row order: notification is page 1, my-self is page 2 and work
    // circle is page 3, matching the cases in onPageSelected.
    switch (view.getId()) {
      case R.id.main_ll_main:
        // When the page actually changes, the page listener also runs and posts 3005 a second
        // time.
        mViewpager.setCurrentItem(0);
        postMainTabEvent();
        break;
      case R.id.main_ll_my_self:
        mViewpager.setCurrentItem(2);
        postMainTabEvent();
        break;
      case R.id.main_ll_notification:
        mViewpager.setCurrentItem(1);
        postMainTabEvent();
        break;
      case R.id.main_ll_work_circle:
        mViewpager.setCurrentItem(3);
        postMainTabEvent();
        break;
    }
  }

  @BindView(R.id.main_ll_bottom_bar) LinearLayout mMainBottomBar;
  @BindView(R.id.iv_main_notice) ImageView mIvNotice;


  /**
   * Obtained in initViewPager; enqueueApkDownload uses it, so a download can only be queued after
   * onCreate has run.
   */
  private DownloadManager downloadManager;



  /**
   * Builds a DownloadManager request for the APK at downloadUrl and returns the id that enqueue
   * assigns. The file name and the title both join the app name and versionNumber: app name X with
   * version 2.1 gives X-2.1.apk in the app's external Downloads folder. Both Wi-Fi and mobile
   * networks are allowed.
   */
  private long enqueueApkDownload(String downloadUrl, String versionNumber) {

    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

    //设置在通知栏是否显示下载通知(下载进度), 有 三个值 ( VISIBILITY_VISIBLE :下载过程中可见, 下载完后自动消失 (默认),
    // VISIBILITY_VISIBLE_NOTIFY_COMPLETED :下载过程中和下载完成后均可见,
    // VISIBILITY_HIDDEN : 始终不显示通知).
    // 需要使用的权限为 : android.permission.DOWNLOAD_WITHOUT_NOTIFICATION
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

    //apk存放路径
    request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS,
        getString(R.string.app_name) + "-" + versionNumber + ".apk");

    request.setTitle(getString(R.string.app_name) + "-" + versionNumber + ".apk");
    request.setDescription("下载完后请点击打开");
    // The package-archive MIME type marks the downloaded file as an Android package.
    request.setMimeType("application/vnd.android.package-archive");

    //获取下载任务ID
    return downloadManager.enqueue(request);
  }
  /**
   * Posts the same event 3005, with no payload and success true, for every tab, so a receiver
   * cannot tell from it which tab was chosen.
   */
  final void postMainTabEvent() {
    EventBus.getDefault().post(new EventMessageBean(3005,null,true));
  }

  /**
   * Runs on the main thread because it changes view visibility. Only code 3011 is handled: success
   * shows the notice image, anything else hides it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(EventMessageBean event) {
    if (event.getCode() == 3011){

      mIvNotice.setVisibility(event.isSuccess() ? View.VISIBLE : View.GONE);
    }
  }


  /**
   * Reads this app's installed versionCode. If the package lookup fails it falls back to 1000000,
   * so handleMessage then offers an update only when versionOrder is above that.
   */
  private int getVersionCode() {

    PackageManager pm = this.getPackageManager();
    PackageInfo pi = null;
    try {
      pi = pm.getPackageInfo(this.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return pi!=null?pi.versionCode:1000000;
  }

  /**
   * Sends type ANDROID to the version endpoint under request code 1001, which is the code
   * handleMessage matches on.
   */
  private void checkVersionUpdate() {
    Map<String, String> params = new HashMap<>();
    params.put("type", "ANDROID");
    AsyncHttpUtil.request(0, MainActivity.this, "https://api.service.example/api/version/checkVersionUpdate", presenter, params, 1001, null, null);
  }
  @Override public void handleMessage(Message message) {
    super.handleMessage(message);
    switch (message.what) {
      case 1001:
        // Only a non-empty ResultBean payload is parsed into a VersionBean; any other reply leaves
        // the screen unchanged.
        if (!TextUtils.isEmpty(message.obj.toString())) {
          ResultBean resultBean = (ResultBean) message.obj;
          if (resultBean != null && !TextUtils.isEmpty(resultBean.getResultData())) {
            final VersionBean    versionBean = JSON.parseObject(resultBean.getResultData(), VersionBean.class);

            // An update is offered only when versionOrder is greater than the installed code: 12
            // against 11 qualifies, 11 against 11 does nothing. Only getIsForceUpdate() equal to 1
            // opens the dialog; any other value is ignored.
            if (versionBean!=null )if (versionBean.getVersionOrder()>getVersionCode()){
              if (versionBean.getIsForceUpdate()==1){

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog cannot be cancelled, so back or a tap outside it cannot dismiss it;
                // the user must choose exit or update.
                builder.setCancelable(false);
                builder.setTitle("发现新版本");
                builder.setMessage( versionBean.getContent());
                builder.setNeutralButton("退出", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int i) {
                    ActivityStackManager.getInstance().exitApp(getApplicationContext());
                    System.exit(0);
                  }
                });

                builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            MainActivity.this.sendBroadcast(intent);
                            // The download is handed to the system DownloadManager, so it
                            // continues after exitApp and System.exit end this process.
                            long downloadId = enqueueApkDownload(versionBean.getUrl(), versionBean.getVersionNumber());
                            LogUtil.d("downloadId = " +downloadId);
                            ActivityStackManager.getInstance().exitApp(getApplicationContext());
                            System.exit(0) ;

                          }
                });
                builder.create().show();

              }
            }
          }
        }
        break;
    }
  }


  private void initViewPager() {
    FragmentManager fm = getSupportFragmentManager();
    FragmentAdapter mAdapter = new FragmentAdapter(fm,this);
    mViewpager.setAdapter(mAdapter);
    // Keeps two pages on each side of the current one. With four pages, showing page 1 or page 2
    // keeps all four alive, while page 0 drops page 3.
    mViewpager.setOffscreenPageLimit(2);

    downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
  }
  @Override protected void onDestroy() {
    // Removing queued 1001 messages and nulling presenter stops a late version reply from reaching
    // this destroyed activity. The unregister matches the register in onCreate.
    presenter.removeMessages(1001);
    presenter = null;
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  private void initPageListener() {
    mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Each case first resets every icon and label to the unselected look and then highlights the
      // chosen tab. Case 3 only recolors the label and leaves the work-circle icon in its
      // unselected state.
      @Override public void onPageSelected(int position) {
        switch (position) {
          case 0:
            resetBottomBarIcons();
            mBtnMain.setImageResource(R.drawable.ic_nav_home_selected);
            mTvMain.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.ixw_selected_text));
          postMainTabEvent();
            break;
          case 1:
            resetBottomBarIcons();
            mBtnNotification.setImageResource(R.drawable.ic_nav_message_selected);
            mTvNotification.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.ixw_selected_text));
          postMainTabEvent();
            break;
          case 2:
            resetBottomBarIcons();
            mBtnMySelf.setImageResource(R.drawable.ic_nav_me_selected);
            mTvMySelf.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.ixw_selected_text));
          postMainTabEvent();
            break;
          case 3:
            resetBottomBarIcons();
            mTvWorkCircle.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.ixw_selected_text));
          postMainTabEvent();
            break;
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

  }

  /**
   * Returns every bottom-bar icon and label to its unselected drawable and color, so that only the
   * tab onPageSelected highlights afterwards looks selected.
   */
  final void resetBottomBarIcons() {
    mBtnMain.setImageResource(R.drawable.ic_nav_home);
    mBtnNotification.setImageResource(R.drawable.ic_nav_message);
    mBtnWorkCircle.setImageResource(R.drawable.ic_nav_pic);
    mBtnMySelf.setImageResource(R.drawable.ic_nav_me);

    mTvMain.setTextColor(ContextCompat.getColor(this,R.color.ixw_unselected_text));
    mTvNotification.setTextColor(ContextCompat.getColor(this,R.color.ixw_unselected_text));
    mTvWorkCircle.setTextColor(ContextCompat.getColor(this,R.color.ixw_unselected_text));
    mTvMySelf.setTextColor(ContextCompat.getColor(this,R.color.ixw_unselected_text));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // bind must come before initViewPager and initPageListener, because both use the bound pager
    // and tab views.
    ButterKnife.bind(this);
    initViewPager();
    initPageListener();
    EventBus.getDefault().register(this);
    checkVersionUpdate();
  }

  @Override protected void onPause() {
    super.onPause();
    TCAgent.onPause(this);
  }

  @Override protected void onResume() {
    super.onResume();
    TCAgent.onResume(this);
  }

  /**
   * 当点击拍照或者图片选择时会回调拿到选择的图片地址
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      // Request code 66 reads the outputList extra and posts its first path as event 3009, or null
      // when the list is missing or empty.
      if (requestCode == 66) {
        //图片界面返回逻辑，
        ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
        LogUtil.d(images != null ? images.size() + "    " + images.toString() : "no outputList");
        EventBus.getDefault().post(new EventMessageBean(3009, images != null && images.size() > 0 ? images.get(0) : null, true));
      }
    }
  }
  /**
   * Back does not finish this activity directly. It asks for confirmation and, once confirmed,
   * exits the whole app through ActivityStackManager.
   */
  @Override public void onBackPressed() {

    showAlertDialog("温馨提示", "确定要退出吗？", null, null, null, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        ActivityStackManager.getInstance().exitApp(MyApplication.getInstance());
      }
    });
  }

}
