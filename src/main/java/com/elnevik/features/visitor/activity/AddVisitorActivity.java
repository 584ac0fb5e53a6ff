/*
 * Screen for creating a visitor pass: the user picks start and end times from a bottom wheel
 * dialog, enters name, phone, an optional ID card and a remark, picks a visitor type fetched from
 * the server, and submits. All taps go through onClick: the time fields open showDateTimeDialog,
 * the type field calls requestVisitorTypes, and submit runs submitVisitor's checks before posting.
 * Both network replies return through handleMessage under request codes 1001 and 1002; 1001
 * refills visitorTypes and opens the type picker, while 1002 reports the outcome and leaves the
 * screen on success. visitorTypeCode is the state shared between them: the type picker writes it
 * and submitVisitor sends it.
 */
package com.elnevik.features.visitor.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elnevik.R;
import com.elnevik.base.activity.BaseActivity;
import com.elnevik.constants.MyApplication;
import com.elnevik.eventbus.model.EventMessageBean;
import com.elnevik.features.visitor.model.VisitorTypeBean;
import com.elnevik.network.AsyncHttpUtil;
import com.elnevik.network.model.ResultBean;
import com.elnevik.utils.CharCheckUtil;
import com.elnevik.utils.DateUtils;
import com.elnevik.utils.LogUtil;
import com.elnevik.utils.ToastUtil;
import com.elnevik.widget.OnWheelViewListener;
import com.elnevik.widget.WheelView;
import com.tendcloud.tenddata.TCAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddVisitorActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.et_full_name)
    EditText mEtFullName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_id_card)
    EditText mEtIdCard;
    @BindView(R.id.tv_visitor_type)
    TextView mTvVisitorType;
    @BindView(R.id.et_content)
    EditText mEtContent;
    /**
     * Replaced each time a picker dialog is built; the date wheel's listener reads the timeWheel
     * field, so it always acts on the wheel of the dialog currently open.
     */
    WheelView dateWheel;
    WheelView timeWheel;
    WheelView typeWheel;

    /**
     * Refilled on every 1001 reply and kept in server order, which is also the order of the wheel
     * labels, so a wheel index maps straight back to its bean.
     */
    List<VisitorTypeBean> visitorTypes = new ArrayList<>();

    /**
     * Sent as the type when the user never opens the picker, and also used if the selected entry
     * is null.
     */
    long visitorTypeCode = 60001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_visitor);

        // Binding must come before initTitle, because mTvTitle is only assigned by the binder.
        ButterKnife.bind(this);

        initTitle();
    }


    private void initTitle() {
        mTvTitle.setText("新建访客");
    }

    /**
     * Type 2001 writes the result to the start field and 2002 to the end field; any other value
     * leaves the OK button without a listener.
     */
    private void showDateTimeDialog(int type) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.wheel_date_dialog);
        dateWheel = (WheelView) dialog.findViewById(R.id.date_wv);
        timeWheel = (WheelView) dialog.findViewById(R.id.time_wv);
        Button cancel = (Button) dialog.findViewById(R.id.cancel_btn);
        Button ok = (Button) dialog.findViewById(R.id.ok_btn);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });


        final List<String> leftList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());


        LogUtil.d(calendar.get(Calendar.YEAR) + " " + (calendar.get(Calendar.MONTH) + 1) + " " + calendar.get(Calendar.DAY_OF_MONTH));
        String todayDate = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";

        // Builds 30 day labels beginning today, each with zero-padded month and day so they parse
        // with the yyyy年MM月dd日 pattern used at submit; the calendar is left 30 days ahead.
        for (int i = 0; i < 30; i++) {
            leftList.add(calendar.get(Calendar.YEAR) + "年" + DateUtils.fillZero(calendar.get(Calendar.MONTH) + 1) + "月" + DateUtils.fillZero(calendar.get(Calendar.DAY_OF_MONTH)) + "日");
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }


        final List<String> rightList = new ArrayList<>();
        final List<String> allDayList = new ArrayList<>();
        // Full-day choices are the 16 hours from 08:00 to 23:00.
        for (int i = 8; i < 24; i++) {
            allDayList.add(DateUtils.fillZero(i) + ":00");
        }
        LogUtil.d("hour = " + calendar.get(Calendar.HOUR_OF_DAY));
        // Adding whole days keeps the clock hour, so this is the current hour; HOUR_OF_DAY never
        // reaches 24. At 14:xx the list is 14:00 to 23:00, ten entries; at 8 or earlier it falls
        // back to all 16 hours.
        if (calendar.get(Calendar.HOUR_OF_DAY) > 8 && calendar.get(Calendar.HOUR_OF_DAY) < 24) {
            for (int i = calendar.get(Calendar.HOUR_OF_DAY); i < 24; i++) {
                rightList.add(DateUtils.fillZero(i) + ":00");
            }
        } else {
            rightList.clear();
            rightList.addAll(allDayList);
        }


        dateWheel.setItems(leftList);
        timeWheel.setItems(rightList);

        dateWheel.setOnWheelViewListener(new OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                String rightSelected = timeWheel.getSeletedItem();
                LogUtil.d("selectedIndex = " + selectedIndex + " rightSelected = " + rightSelected);
                // Index 1 swaps in the hours-from-now list and keeps the previously chosen hour if
                // it is still offered, otherwise selects index 1; any other index shows all 16
                // hours and reselects the same hour.
                if (selectedIndex == 1) {
                    timeWheel.setItems(rightList);
                    LogUtil.d(rightSelected + "   " + rightList.indexOf(rightSelected));
                    timeWheel.setSeletion(rightList.indexOf(rightSelected) != -1 ? rightList.indexOf(rightSelected) : 1);
                } else {
                    timeWheel.setItems(allDayList);
                    LogUtil.d(rightSelected + "   " + allDayList.indexOf(rightSelected));
                    timeWheel.setSeletion(allDayList.indexOf(rightSelected));
                }


            }
        });


        if (type == 2001) {
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text combines the day and hour labels as yyyy年MM月dd日 HH:mm, the exact
                    // pattern submitVisitor parses back.
                    String startDateStr = dateWheel.getSeletedItem() + " " + timeWheel.getSeletedItem();
                    mTvStartTime.setText(startDateStr);
                    dialog.cancel();
                }
            });
        } else if (type == 2002) {
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String endDateStr = dateWheel.getSeletedItem() + " " + timeWheel.getSeletedItem();
                    mTvEndTime.setText(endDateStr);
                    dialog.cancel();

                }
            });
        }


        Window window = dialog.getWindow();
        // Shows the picker anchored to the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        dialog.show();

    }

    /**
     * visitorTypes must be filled and non-empty before this runs. handleMessage only calls it in that
     * case.
     */
    private void showVisitorTypeDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.wheel_single_dialog);
        typeWheel = (WheelView) dialog.findViewById(R.id.single_wv);
        Button cancel = (Button) dialog.findViewById(R.id.cancel_btn);
        Button ok = (Button) dialog.findViewById(R.id.ok_btn);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });


        // Labels are added in visitorTypes order so the wheel's selected index points at the same
        // bean in visitorTypes.
        final List<String> labelList = new ArrayList<>();
        for (VisitorTypeBean bean : visitorTypes) {
            labelList.add(bean.getLabel());
        }


        typeWheel.setItems(labelList);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectStr = typeWheel.getSeletedItem();
                // The wheel index is used directly on visitorTypes, relying on the matching order
                // built above.
                VisitorTypeBean bean = visitorTypes.get(typeWheel.getSeletedIndex());
                if (bean != null)
                    visitorTypeCode = bean.getCode();
                else
                    visitorTypeCode = 60001;

                // Reports the chosen type label to the analytics agent.
                TCAgent.onEvent(MyApplication.getInstance(), "来访类型", selectStr);


                mTvVisitorType.setText(selectStr);
                dialog.cancel();

            }
        });


        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();

    }


    @OnClick({R.id.rl_back, R.id.tv_submit, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_visitor_type
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                removeFromStack(AddVisitorActivity.this);
                break;
            case R.id.tv_submit:
                submitVisitor();
                break;
            case R.id.tv_start_time:
                showDateTimeDialog(2001);
                break;
            case R.id.tv_end_time:
                showDateTimeDialog(2002);
                break;
            // Visitor types are fetched again on every tap. The picker opens only when the 1001
            // reply arrives in handleMessage.
            case R.id.tv_visitor_type:
                requestVisitorTypes();
                break;
            default:
                break;
        }
    }


    private void requestVisitorTypes() {
        String url = "https://api.visitor-app.example/dictionary/getDictionariesByCategoryId?categoryId=6";
        // Request code 1001 is the value handleMessage switches on to handle this reply.
        AsyncHttpUtil.request(0, this, url, presenter, null, 1001, null, null);
    }

    private void submitVisitor() {
        // Each check shows one toast and returns, so only the first problem found is reported and
        // nothing is sent until every check passes.
        if (TextUtils.isEmpty(mTvStartTime.getText().toString().trim())) {
            ToastUtil.show("请先选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(mTvEndTime.getText().toString().trim())) {
            ToastUtil.show("请先选择结束时间");
            return;
        }
        // Compared with the same pattern the picker writes; equal start and end times are rejected
        // along with reversed ones.
        if (!DateUtils.firstBeforeSecond(mTvStartTime.getText().toString().trim(), mTvEndTime.getText().toString().trim(), "yyyy年MM月dd日 HH:mm")) {
            ToastUtil.show("结束时间要大于开始时间");
            return;
        }

        if (TextUtils.isEmpty(mEtFullName.getText().toString().trim())) {
            ToastUtil.show("请先输入访客姓名");
            return;
        }
        // The phone number is required and must pass isPhoneNum.
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim()) || !CharCheckUtil.isPhoneNum(mEtPhone.getText().toString().trim())) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        // The ID card is optional: it is only checked when something was entered.
        if (!TextUtils.isEmpty(mEtIdCard.getText().toString().trim()) && !CharCheckUtil.isIDNumber(mEtIdCard.getText().toString().trim())) {
            ToastUtil.show("请输入正确的身份证号码");
            return;
        }


        //yyyy年MM月dd日 HH:mm
        String startDateStr = DateUtils.formatDate(mTvStartTime.getText().toString().trim(), "yyyy年MM月dd日 HH:mm");
        // formatDate converts the display text to the form sent to the server; an empty result
        // from either conversion stops the submit with a retry message.
        String endDateStr = DateUtils.formatDate(mTvEndTime.getText().toString().trim(), "yyyy年MM月dd日 HH:mm");


        if (TextUtils.isEmpty(startDateStr) || TextUtils.isEmpty(endDateStr)) {
            ToastUtil.show("时间转换出错，请重试");
            return;
        }

        String url = "https://api.visitor-app.example/api/visitor/addVisitor";
        Map<String, String> params = new HashMap<>();
        // Optional fields left blank go out as empty strings rather than being omitted.
        params.put("idCard", mEtIdCard.getText().toString().trim());
        params.put("mobile", mEtPhone.getText().toString().trim());
        params.put("name", mEtFullName.getText().toString().trim());
        params.put("remark", mEtContent.getText().toString().trim());
        params.put("startTime", startDateStr);
        params.put("endTime", endDateStr);
        // The type code is sent as its decimal string, 60001 unless the picker changed it.
        params.put("type", visitorTypeCode + "");


        // Request code 1002 routes the reply to the success/failure branch in handleMessage.
        AsyncHttpUtil.request(1, this, url, presenter, params, 1002, null, null);
    }


    @Override
    public void handleMessage(Message msg) {
        // The base class handles the message first, then this switch acts on the two request codes
        // this screen issues.
        super.handleMessage(msg);

        switch (msg.what) {
            case 1001:
                // The reply object is cast without a check, so it must arrive as a ResultBean.
                ResultBean resultBean = (ResultBean) msg.obj;
                if (!TextUtils.isEmpty(resultBean.getResultData())) {
                    // Clearing first keeps repeated taps from stacking duplicate entries in the
                    // list the picker reads.
                    visitorTypes.clear();
                    visitorTypes.addAll(JSON.parseArray(resultBean.getResultData(), VisitorTypeBean.class));
                    if (visitorTypes != null && visitorTypes.size() > 0)
                        showVisitorTypeDialog();
                    else
                        ToastUtil.show("暂无选项");
                } else {
                    ToastUtil.show("暂无选项");
                }

                break;

            case 1002:
                ResultBean addResult = (ResultBean) msg.obj;
                // Only the exact string true counts as success; anything else, including an empty
                // result, shows the failure toast and keeps the form open for another try.
                if (TextUtils.equals(addResult.getResultData(), "true")) {
                    ToastUtil.show("新建成功");

                    TCAgent.onEvent(MyApplication.getInstance(), "新建访客通行证");

                    // Posts an event with code 3010 on the default bus before the screen is
                    // closed.
                    EventBus.getDefault().post(new EventMessageBean(3010, null, false));

                    removeFromStack(AddVisitorActivity.this);
                } else {
                    ToastUtil.show("新建访客失败");
                }
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call so the analytics agent tracks the period this screen is in
        // the foreground.
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }
}
