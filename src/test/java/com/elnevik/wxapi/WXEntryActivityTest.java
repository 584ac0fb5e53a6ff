/*
 * Runs WXEntryActivity under Robolectric with the two WeChat commands it answers: a get-message
 * command must start SplashActivity, and a show-message command must toast its ext-info string
 * unchanged.
 */
package com.elnevik.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.elnevik.AppTestCase;
import com.elnevik.features.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WXEntryActivityTest extends AppTestCase {

    @Test
    public void aRequestOpensTheAppAndAShownMessageToastsItsExtInfo() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so the intent is handled
        // before the next line checks for a started activity.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()
                .putExtra(WechatHandlerActivity.EXTRA_COMMAND, WechatHandlerActivity.COMMAND_GETMESSAGE_FROM_WX))
                .setup().get();
        // If nothing was started, getNextStartedActivity gives null and this line fails with a
        // NullPointerException rather than an assertion message.
        assertEquals(SplashActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());

        Robolectric.buildActivity(WXEntryActivity.class, new Intent()
                .putExtra(WechatHandlerActivity.EXTRA_COMMAND, WechatHandlerActivity.COMMAND_SHOWMESSAGE_FROM_WX)
                .putExtra(WechatHandlerActivity.EXTRA_EXT_INFO, "feedsId=42")).setup();
        assertEquals("feedsId=42", latestToast());
    }
}
