/*
 * Checks that preference values saved singly or as an array come back with their types through a
 * fresh getInstance call, and that clear removes them.
 */
package com.elnevik.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elnevik.AppTestCase;

import org.junit.Test;

public class SharedPreferencesUtilTest extends AppTestCase {

    @Test
    public void valuesKeepTheirTypes() {
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance();
        // Keys and values pair up by index, and the null value leaves token reading as the null
        // default.
        prefs.saveArray(new String[]{"uid", "full_name", "token"}, new Object[]{42L, "Li Lei", null});
        prefs.saveParam("company_id", 7L);
        SharedPreferencesUtil again = SharedPreferencesUtil.getInstance();
        assertEquals(42L, again.getLong("uid", -1L));
        assertEquals(7L, again.getLong("company_id", -1L));
        assertEquals("Li Lei", again.getString("full_name", null));
        assertNull(again.getString("token", null));
        again.clear();
        assertEquals(-1L, SharedPreferencesUtil.getInstance().getLong("uid", -1L));
    }
}
