/*
 * Checks that the repair screen prefills the contact with the signed-in user's name, sends the
 * typed request and phone, and finishes once the backend keeps the row with that user's id. A
 * second test runs the repair and complaint screens through one table of screen class, content
 * field id, expected toast and backend table name. Text made only of spaces disables submit, and a
 * forced click still only toasts, keeps the screen open and writes nothing.
 */
package com.elnevik.features.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.AppTestCase;
import com.elnevik.R;
import com.elnevik.features.complaint.ComplaintActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A repair request is typed, submitted and kept; a blank one (repair or complaint) is refused. */
public class RepairTest extends AppTestCase {

    @Test
    public void submitsTheRequestWithItsContact() {
        long uid = signIn("13800000001", "Ann Lee").getLongValue("id");
        RepairActivity repair = Robolectric.buildActivity(RepairActivity.class).setup().get();
        assertEquals("报修", repair.mTvTitle.getText().toString());
        assertEquals("Ann Lee", repair.mEtContact.getText().toString());
        repair.mEtRepairContent.setText("3F 空调漏水");
        repair.mEtContactPhone.setText("13900000000");
        repair.mBtnSubmit.performClick();
        // Submitting is asynchronous, so the screen finishing is what marks the request as done.
        until(repair::isFinishing);
        JSONObject kept = backend.store.table("repairs").get(0);
        assertEquals("3F 空调漏水", kept.getString("content"));
        assertEquals("Ann Lee", kept.getString("contact"));
        assertEquals("13900000000", kept.getString("contactPhone"));
        // The stored row links to the signed-in user's id, not only to the typed contact.
        assertEquals(uid, kept.getLongValue("userId"));
        assertEquals("提交成功", latestToast());
    }

    @Test
    public void blankTextIsRefusedOnRepairAndComplaint() {
        signIn("13800000001", "Ann Lee");
        // Each entry holds the screen class, its content field id, the toast expected on blank
        // text and the backend table that must stay empty.
        Object[][] screens = {{RepairActivity.class, R.id.et_repair_content, "请描述需要报修的问题", "repairs"},
                {ComplaintActivity.class, R.id.et_complaint_content, "请填写投诉内容", "complaints"}};
        for (Object[] s : screens) {
            Activity screen = Robolectric.buildActivity(((Class<?>) s[0]).asSubclass(Activity.class)).setup().get();
            EditText text = screen.findViewById((Integer) s[1]);
            View submit = screen.findViewById(R.id.btn_submit);
            text.setText("x");
            assertTrue(submit.isEnabled());
            // Only spaces count as blank: the button turns off just as for empty text.
            text.setText("   ");
            assertFalse(submit.isEnabled());
            // performClick runs the click listener even on a disabled view, so the toast shows the
            // screen checks the text itself.
            submit.performClick();
            idle();
            assertEquals(s[2], latestToast());
            assertFalse(screen.isFinishing());
            // Refused input never reaches the backend: the table stays empty.
            assertTrue(backend.store.table((String) s[3]).isEmpty());
        }
    }
}
