/*
 * Pins the text DateUtils produces for timestamps and the save, read and clear behaviour of
 * SharedPreferencesTools. Timestamps are Unix seconds offset from now. Expected strings that
 * depend on the clock or the time zone come from the local format helper, not from fixed text.
 */
package com.lanvaro.xiaofeidaikuan;

import com.lanvaro.xiaofeidaikuan.utils.DateUtils;
import com.lanvaro.xiaofeidaikuan.utils.SharedPreferencesTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * JUnit builds a new instance for each test method, so now is taken fresh per test, in the
     * seconds unit DateUtils takes.
     */
    private final long now = System.currentTimeMillis() / 1000;

    @Test
    public void convertTimeToFormatNamesTheElapsedUnit() {
        assertEquals("刚刚", DateUtils.convertTimeToFormat(now - 30));
        // Counts are truncated, not rounded: 150 s is 2.5 minutes and reads "2分钟前", and 7300 s is
        // just over two hours and reads "2小时前".
        assertEquals("2分钟前", DateUtils.convertTimeToFormat(now - 150));
        assertEquals("2小时前", DateUtils.convertTimeToFormat(now - 7300));
        assertEquals("3天前", DateUtils.convertTimeToFormat(now - 3 * 86400 - 100));
        // 65 days reads as two months and 730 days as two years.
        assertEquals("2个月前", DateUtils.convertTimeToFormat(now - 65 * 86400));
        assertEquals("2年前", DateUtils.convertTimeToFormat(now - 2 * 365 * 86400));
        // A time in the future gives "刚刚", the same as a very recent one.
        assertEquals("刚刚", DateUtils.convertTimeToFormat(now + 600));
    }

    @Test
    public void convertTimeToCustomizedFormatCountsFromMidnight() {
        Calendar calendar = Calendar.getInstance();
        // Zeroing every time field gives today's local midnight, so the offsets below land on
        // today, yesterday and the day before whatever the current hour.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long midnight = calendar.getTimeInMillis() / 1000;
        // 60 s after midnight is today 00:01; 3600 s before it is yesterday 23:00; a further 86400
        // s back is the day before yesterday at 23:00.
        assertEquals("今天 00:01", DateUtils.convertTimeToCustomizedFormat(midnight + 60));
        assertEquals("昨天 23:00", DateUtils.convertTimeToCustomizedFormat(midnight - 3600));
        assertEquals("前天 23:00", DateUtils.convertTimeToCustomizedFormat(midnight - 86400 - 3600));
        long older = midnight - 5 * 86400;
        // Five days back is past the three named days, so the month-day form is expected.
        assertEquals(format("MM-dd HH:mm", older), DateUtils.convertTimeToCustomizedFormat(older));
    }

    @Test
    public void convertTimeToCustomizedFormatTempCountsBackFromNow() {
        long hourAgo = now - 3600;
        // Labels here follow elapsed 24-hour spans from now, not calendar days: an hour ago is
        // expected as "今天" even when that falls before midnight.
        assertEquals("今天 " + format("HH:mm", hourAgo), DateUtils.convertTimeToCustomizedFormatTemp(hourAgo));
        long dayAgo = now - 86400 - 60;
        assertEquals("昨天 " + format("HH:mm", dayAgo), DateUtils.convertTimeToCustomizedFormatTemp(dayAgo));
        long twoDaysAgo = now - 2 * 86400 - 60;
        assertEquals("前天 " + format("HH:mm", twoDaysAgo), DateUtils.convertTimeToCustomizedFormatTemp(twoDaysAgo));
        // Ten days back keeps the month-day form and forty days back adds the year, so the switch
        // to a full date lies between those spans.
        long tenDaysAgo = now - 10 * 86400;
        assertEquals(format("MM-dd HH:mm", tenDaysAgo), DateUtils.convertTimeToCustomizedFormatTemp(tenDaysAgo));
        long fortyDaysAgo = now - 40 * 86400;
        assertEquals(format("yyyy-MM-dd HH:mm", fortyDaysAgo), DateUtils.convertTimeToCustomizedFormatTemp(fortyDaysAgo));
        assertEquals("刚刚", DateUtils.convertTimeToCustomizedFormatTemp(now + 600));
    }

    @Test
    public void getDateStringFromTimeTakesMilliseconds() {
        Calendar noon = Calendar.getInstance();
        noon.set(2026, Calendar.MARCH, 15, 12, 0, 0);
        // Takes epoch milliseconds as a decimal string, unlike the second-based methods above; set
        // leaves the millisecond field untouched, which cannot move the day.
        assertEquals("2026-03-15", DateUtils.getDateStringFromTime(String.valueOf(noon.getTimeInMillis())));
        // Text that is not a number fails with NumberFormatException instead of being read as a
        // date.
        assertThrows(NumberFormatException.class, () -> DateUtils.getDateStringFromTime("昨天"));
    }

    @Test
    public void settingsStoreSavesReadsAndClears() {
        SharedPreferencesTools tools = SharedPreferencesTools.getInstance(RuntimeEnvironment.getApplication());
        tools.saveStringValueForShared(SharedPreferencesTools.CLIENTID, "client-1");
        Map<String, String> values = new HashMap<>();
        values.put(SharedPreferencesTools.HTTP_BASE_URL, "http://127.0.0.1:8080");
        values.put(SharedPreferencesTools.SAVED_USER_LOGIN_MODEL, "{}");
        // The map form stores several keys in one call, next to the key saved on its own above.
        tools.saveStringValuesForShared(values);

        assertEquals("client-1", tools.getValue(SharedPreferencesTools.CLIENTID));
        assertEquals("http://127.0.0.1:8080", tools.getValue(SharedPreferencesTools.HTTP_BASE_URL));
        assertEquals("{}", tools.getValue(SharedPreferencesTools.SAVED_USER_LOGIN_MODEL));
        // A key never saved reads back as "", not null, so these checks cannot tell a missing key
        // from a saved empty value.
        assertEquals("", tools.getValue("missing"));

        // clear drops keys stored singly and through the map, which then read back as "".
        tools.clear();
        assertEquals("", tools.getValue(SharedPreferencesTools.CLIENTID));
        assertEquals("", tools.getValue(SharedPreferencesTools.HTTP_BASE_URL));
    }

    private static String format(String pattern, long seconds) {
        // Uses the default locale and time zone and scales seconds to the milliseconds Date takes,
        // so the expected text follows the machine's zone just as DateUtils output must.
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }
}
