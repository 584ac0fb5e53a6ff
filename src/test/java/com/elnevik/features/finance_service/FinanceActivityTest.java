/*
 * Checks the finance screen's call button. After the confirm dialog, a call is placed only once
 * the phone permission is held; without it, the screen requests the permission instead.
 */
package com.elnevik.features.finance_service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.elnevik.R;
import com.elnevik.features.visitor.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FinanceActivityTest extends ScreenTestCase {

    @Test
    public void callButtonAsksThenCallsOnlyWithThePhonePermission() {
        Activity screen = Robolectric.buildActivity(FinanceActivity.class).setup().get();
        assertEquals(screen.getString(R.string.services_finance_text), text(screen, R.id.tv_apply_data_one));
        click(screen.findViewById(R.id.tv_call_phone));
        confirm();
        // No call: the permission is asked for.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(screen).getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        // Once the permission is granted, the same tap and confirm start an ACTION_CALL intent
        // carrying the configured tel number.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(screen.findViewById(R.id.tv_call_phone));
        confirm();
        Intent call = nextStarted(screen);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000-00000000", call.getDataString());
    }
}
