/*
 * Submits feedback twice on the feedback screen. An empty submit is refused with a toast and
 * nothing is stored. Typed text then updates the character counter and is stored with the
 * signed-in user's id, after which the screen finishes with a thank-you toast.
 */
package com.elnevik.features.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.elnevik.R;
import com.elnevik.features.visitor.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FeedBackActivityTest extends ScreenTestCase {

    @Test
    public void typedFeedbackIsCountedAndKeptAndAnEmptyOneIsRefused() {
        long me = signIn("13800000001", "Zhang Wei").getLongValue("id");
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertEquals("0/200", text(screen, R.id.tv_text_count));
        click(screen.findViewById(R.id.tv_submit));
        until(() -> "请输入反馈内容".equals(latestToast()));
        assertTrue(backend.store.table("feedback").isEmpty());

        ((EditText) screen.findViewById(R.id.et_feedback)).setText("电梯太慢了");
        // The counter counts characters, not bytes: five Chinese characters show as 5 of the 200
        // limit.
        assertEquals("5/200", text(screen, R.id.tv_text_count));
        click(screen.findViewById(R.id.tv_submit));
        until(screen::isFinishing);
        assertEquals("感谢您的反馈", latestToast());
        JSONObject kept = backend.store.table("feedback").get(0);
        assertEquals("电梯太慢了", kept.getString("content"));
        assertEquals(me, kept.getLongValue("userId"));
    }
}
