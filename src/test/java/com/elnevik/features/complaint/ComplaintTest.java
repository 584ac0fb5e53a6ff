/*
 * Signs a user in, opens the complaint screen, types text and submits it, then checks the title,
 * the stored complaint row carrying the signed-in user's id, and the success toast.
 */
package com.elnevik.features.complaint;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A complaint is typed, submitted and kept (a blank one: RepairTest). */
public class ComplaintTest extends AppTestCase {

    @Test
    public void submitsTheComplaint() {
        long uid = signIn("13800000001", "Ann Lee").getLongValue("id");
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        assertEquals("投诉", complaint.mTvTitle.getText().toString());
        complaint.mEtComplaintContent.setText("电梯噪音太大");
        complaint.mBtnSubmit.performClick();
        // Submission completes after the click returns, so the store is read only once the screen
        // has started finishing.
        until(complaint::isFinishing);
        // The store starts empty here, so row 0 is the complaint just sent.
        JSONObject kept = backend.store.table("complaints").get(0);
        assertEquals("电梯噪音太大", kept.getString("content"));
        assertEquals(uid, kept.getLongValue("userId"));
        assertEquals("提交成功", latestToast());
    }
}
