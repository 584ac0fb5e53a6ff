/*
 * Checks the visitor-pass rules the screens enforce. The new-pass form must report its first
 * problem in a fixed order and still accept an empty ID card. The QR encoder's output must decode
 * and keep a transparent margin. A send the server refuses must leave the detail open and the pass
 * unsent. Without the write-settings permission, the door-code screen must ask for it and leave
 * the brightness alone.
 */
package com.elnevik.features.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Process;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.R;
import com.elnevik.features.visitor.activity.AccessControlActivity;
import com.elnevik.features.visitor.activity.AddVisitorActivity;
import com.elnevik.features.visitor.activity.VisitorInfoActivity;
import com.elnevik.features.visitor.model.VisitorBean;
import com.elnevik.features.visitor.util.QrCodeEncoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class VisitorRulesTest extends ScreenTestCase {

    @Test
    public void newPassChecksStopWithTheirToastsInOrder() {
        signIn("13800000001", "Lin Mei");
        Activity screen = Robolectric.buildActivity(AddVisitorActivity.class).setup().get();
        // Each row holds a view id, the text put in it (null for none) and the toast the next
        // submit must show. Each step fixes one more field, which proves the order of checks:
        // start time, end time, end after start, name, phone, then ID card. A ten-digit phone, and
        // then a valid ID card, both still get the phone toast, so the phone is checked before the
        // ID card.
        Object[][] steps = {
                {R.id.tv_submit, null, "请先选择开始时间"},
                {R.id.tv_start_time, "2030年01月02日 10:00", "请先选择结束时间"},
                {R.id.tv_end_time, "2030年01月02日 10:00", "结束时间要大于开始时间"},
                {R.id.tv_end_time, "2030年01月03日 09:00", "请先输入访客姓名"},
                {R.id.et_full_name, "Zhao Lei", "请输入正确的手机号码"},
                {R.id.et_phone, "1391234567", "请输入正确的手机号码"},
                {R.id.et_id_card, "110105194912310021", "请输入正确的手机号码"},
                {R.id.et_phone, "13912345678", "请输入正确的身份证号码"},
        };
        for (Object[] step : steps) {
            if (step[1] != null) {
                ((TextView) screen.findViewById((Integer) step[0])).setText((String) step[1]);
            }
            click(screen.findViewById(R.id.tv_submit));
            // Adding an empty string turns the Object step[1] into the String message, which reads
            // null for the first step.
            assertEquals(step[1] + "", step[2], latestToast());
        }
        ((EditText) screen.findViewById(R.id.et_id_card)).setText("");
        click(screen.findViewById(R.id.tv_submit));
        until(screen::isFinishing);
        assertEquals("", backend.store.table("visitors").get(0).getString("idCard"));
    }

    @Test
    public void qrCodeEncoderDrawsDecodableModulesOnTransparency() throws Exception {
        Bitmap bitmap = QrCodeEncoder.encode("访客通行证 pass#42", 300);
        assertEquals(300, bitmap.getWidth());
        assertEquals(300, bitmap.getHeight());
        // Pixel (0,0) lies in the margin and must be fully transparent, which decode reads as
        // white.
        assertEquals(0, bitmap.getPixel(0, 0));
        assertEquals("访客通行证 pass#42", decode(bitmap));
    }

    @Test
    public void refusedSendKeepsTheDetailOpenWithTheServersMessage() {
        long uid = signIn("13800000001", "Lin Mei").getLongValue("id");
        JSONObject row = new JSONObject();
        row.put("ownerId", uid);
        // An end time one second in the past makes the pass expired when the send is tried.
        row.put("endTime", System.currentTimeMillis() - 1000);
        row.put("qrCodeUrl", "elnevik-visitor:over");
        backend.store.insert("visitors", row);
        // The bean is built after the insert, so its id names the stored row that the final find
        // looks up.
        VisitorBean pass = row.toJavaObject(VisitorBean.class);
        Activity screen = Robolectric.buildActivity(VisitorInfoActivity.class,
                new Intent().putExtra("visitor", pass)).setup().get();
        click(screen.findViewById(R.id.iv_send));
        confirm();
        until(() -> "通行证已失效".equals(latestToast()));
        assertFalse(screen.isFinishing());
        // A refused send leaves sendCount at zero.
        assertEquals(0, backend.store.find("visitors", pass.getId()).getIntValue("sendCount"));
    }

    @Test
    public void doorCodeAsksForTheWriteSettingsScreenWithoutThePermission() throws Exception {
        signIn("13800000001", "Lin Mei");
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 80);
        Context app = RuntimeEnvironment.getApplication();
        // MODE_ERRORED on the write-settings op denies the permission that a brightness change
        // needs.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Activity screen = Robolectric.buildActivity(AccessControlActivity.class).setup().get();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, nextStarted(screen).getAction());
        // Without the permission the brightness stays at the 80 set above.
        assertEquals(80, Settings.System.getInt(screen.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        ImageView code = screen.findViewById(R.id.iv_rq_code);
        until(() -> code.getDrawable() != null);
        assertEquals(backend.store.table("gateCodes").get(0).getString("code"), decode(code));
    }
}
