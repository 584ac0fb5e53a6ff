/*
 * Tests the phone and ID-number checks and the DateUtils helpers for relative times, yesterday's
 * day header, comparing picker texts and reformatting them.
 */
package com.elnevik.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

public class CharCheckAndDateTest {

    @Test
    public void phoneAndIdNumberChecks() {
        assertTrue(CharCheckUtil.isPhoneNum("13812345678"));
        // A number with only ten digits, or one starting with 2, fails the phone check.
        assertFalse(CharCheckUtil.isPhoneNum("1381234567"));
        assertFalse(CharCheckUtil.isPhoneNum("23812345678"));
        assertTrue(CharCheckUtil.isIDNumber("11010519491231002X"));
        // The final X counts in either case.
        assertTrue(CharCheckUtil.isIDNumber("11010519491231002x"));
        assertTrue(CharCheckUtil.isIDNumber("110105194912310038"));
        // Changing only the last digit makes the number fail, so the check digit is verified.
        assertFalse(CharCheckUtil.isIDNumber("110105194912310037"));
        // A number with 13 in the month place of the birth date is rejected.
        assertFalse(CharCheckUtil.isIDNumber("110105194913310032"));
    }

    @Test
    public void relativeTimeAndDayHeaders() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtils.compareWithLocalTime(now - 20000));
        // Each age adds one second past a whole unit so the value sits clear of a boundary: 5
        // minutes and 1 second still reads 5分钟前.
        assertEquals("5分钟前", DateUtils.compareWithLocalTime(now - 5 * 60000 - 1000));
        assertEquals("3小时前", DateUtils.compareWithLocalTime(now - 3 * 3600000 - 1000));
        assertEquals("2天前", DateUtils.compareWithLocalTime(now - 2 * 86400000L - 1000));

        Calendar today = DateUtils.getLocalCalendar(now);
        Calendar yesterdayMorning = (Calendar) today.clone();
        yesterdayMorning.add(Calendar.DAY_OF_MONTH, -1);
        yesterdayMorning.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayMorning.set(Calendar.MINUTE, 1);
        // A post made at 00:01 yesterday must fall after the yesterday calendar and on the same
        // day of the year.
        Calendar post = DateUtils.getServerCalendar(yesterdayMorning.getTimeInMillis());
        Calendar yest = DateUtils.getYestDayCalendar(now);
        assertTrue(post.after(yest));
        assertEquals(yest.get(Calendar.DAY_OF_YEAR), post.get(Calendar.DAY_OF_YEAR));

        String pattern = "yyyy年MM月dd日 HH:mm";
        assertTrue(DateUtils.firstBeforeSecond("2024年03月05日 09:00", "2024年03月05日 10:00", pattern));
        // Two equal times are not counted as one before the other.
        assertFalse(DateUtils.firstBeforeSecond("2024年03月05日 10:00", "2024年03月05日 10:00", pattern));
        assertEquals("2024-03-05 09:00:00", DateUtils.formatDate("2024年03月05日 09:00", pattern));
        // An empty input gives an empty result rather than a parse failure.
        assertEquals("", DateUtils.formatDate("", pattern));
    }
}
