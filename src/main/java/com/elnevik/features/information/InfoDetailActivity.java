/*
 * Displays one company news item, fetched by the id passed in the "Id" intent extra, and lets the
 * user delete it after a confirmation dialog. onCreate reads the id and requests the detail.
 * handleMessage tells the two responses apart by request code. A detail response fills the title,
 * time and rich-text content. A successful delete shows a toast, records an analytics event, posts
 * an EventBus event and removes this screen.
 */
package com.elnevik.features.information;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.DateUtils;
import com.elnevik.utils.ToastUtil;
import com.tendcloud.tenddata.TCAgent;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoDetailActivity extends BaseActivity {

    @BindView(R.id.info_detail_title)
    TextView infoDetailTitle;
    @BindView(R.id.info_detail_content)
    TextView infoDetailContent;
    @BindView(R.id.info_detail_time)
    TextView infoDetailTime;

    /**
     * Both codes are final fields with constant values so they can serve as case labels in
     * handleMessage. They must differ from each other.
     */
    private final int detailRequestCode = 1001;
    /**
     * Read from the "Id" extra in onCreate and sent with both the detail and the delete requests;
     * it is 0 when the extra is absent.
     */
    private long infoId;
    private final int deleteRequestCode = 1002;

    private void initViews() {


    }

    private void loadDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", infoId + "");
        AsyncHttpUtil.request(0,
                this, "https://api.news-service.example/api/companyNews/getDetailById", presenter, map, detailRequestCode, null, null);
    }

    /**
     * Called only from the confirmation listener created in onClick.
     */
    final void deleteNews() {
        Map<String, String> map = new HashMap<>();
        map.put("id", infoId + "");
        AsyncHttpUtil.request(1,
                this, "https://api.news-service.example/api/companyNews/deleteCompanyNewsById", presenter, map, deleteRequestCode, null, null);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case detailRequestCode:
                ResultBean resultBean = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultBean.getResultData());
                        String content = jsonObject.getString("content");
                        Log.v("Dana", "信息详情content:" + content);
                        String title = jsonObject.getString("title");
                        // getString and getLong throw JSONException when a key is missing, which
                        // sends control to the catch block and leaves the views empty.
                        Long gmtCreated = jsonObject.getLong("gmtCreated");
                        // RichText renders markup into the TextView and shows the error drawable
                        // for any image that fails to load.
                        RichText.from(title).error(R.drawable.ico_rich_text_load_fail).into(infoDetailTitle);
                        RichText.from(DateUtils.long2StringTime(gmtCreated, "MM.dd HH:mm")).error(R.drawable.ico_rich_text_load_fail).into(infoDetailTime);

                        // Newlines become <br> so line breaks survive markup rendering. A break is
                        // added after images whose alt is "newsboard" (as InformationReleaseActivity
                        // inserts them) so the following text starts on a new line.
                        content = content.replace("\n", "<br>").replace("alt=\"newsboard\">", "alt=\"newsboard\"><br>");
                        RichText.from(content).error(R.drawable.ico_rich_text_load_fail).into(infoDetailContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure shows a toast and leaves all three text views unfilled.
                        ToastUtil.show("解析数据出错");
                    }
                }
                break;
            case deleteRequestCode:
                ResultBean result = (ResultBean) msg.obj;
                // Only a successful result posts the event and closes the screen; a failure shows
                // a toast and keeps the detail open.
                if (result.isSuccess()) {
                    ToastUtil.show("删除成功");
                    TCAgent.onEvent(MyApplication.getInstance(), "发布信息-删除");
                    // Posts on the default EventBus so subscribers elsewhere can react to the
                    // deletion before this screen is removed.
                    EventBus.getDefault().post(new EventMessageBean(3021, null, false));
                    removeFromStack(this);
                } else {
                    ToastUtil.show("删除失败");
                }
            default:
                break;
        }
    }


    @OnClick({R.id.back_img, R.id.action_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                removeFromStack(this);
                break;
            case R.id.action_tv:
                // deleteNews runs only when the listener passed to showAlertDialog is invoked.
                showAlertDialog(null, "是否删除该信息", null, null, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteNews();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        ButterKnife.bind(this);
        // The id must be read before loadDetail, which sends it with the request.
        infoId = getIntent().getLongExtra("Id", 0);
        initViews();
        loadDetail();
    }


}
