/*
 * Static helpers that turn epoch times into display strings. One formats a millisecond string as a
 * date and one formats the current time with a caller-given pattern. Three build relative labels
 * for a time given in seconds. Each call creates its own SimpleDateFormat, so no formatter is
 * shared between calls or threads. All output uses the device's default time zone.
 */
package com.lanvaro.xiaofeidaikuan.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
    public static final String TIME_FORMAT_WITHOUT_HMS = "yyyy-MM-dd";
    public static final String TIME_FORMAT_WITH_HMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * time must be epoch milliseconds as a decimal string; Long.valueOf throws
     * NumberFormatException for null or non-numeric input.
     */
    public static String getDateStringFromTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_WITHOUT_HMS);
        String simpleDate = sdf.format(new Date(Long.valueOf(time)));
        return simpleDate;
    }

    public static String getCurrentDateTime(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // SimpleDateFormat formats a Number as epoch milliseconds, so the boxed long from
        // currentTimeMillis works here; an invalid pattern throws IllegalArgumentException in the
        // constructor.
        String date = sdf.format(System.currentTimeMillis());
        return date;
    }

    /**
     * <p><b>说明</b>: $将时间格式化成易读模式$</p>
     *
     * @param time 需要进行转换的时间(单位: 秒)
     */
    public static String convertTimeToFormat(long time) {
        // Converted to seconds to match the unit of time.
        long cur = System.currentTimeMillis() / 1000;

        long duration = cur - time;
        // Also the result for a future time: a negative duration matches no branch below.
        String convertTime = "刚刚";
        if (duration < 60 && duration >= 0) {
            convertTime = "刚刚";
        } else if (duration >= 60 && duration < 3600) {
            // Integer division truncates, so 150 seconds gives "2分钟前".
            convertTime = duration / 60 + "分钟前";
        } else if (duration >= 3600 && duration < 86400) {
            convertTime = duration / 3600 + "小时前";
        } else if (duration >= 86400 && duration < 86400 * 30) {
            convertTime = duration / 3600 / 24 + "天前";
        } else if (duration >= 86400 * 30 && duration < 86400 * 360) {
            // A month is counted as 30 days, so 100 days (8,640,000 s) gives 3.
            convertTime = duration / 3600 / 24 / 30 + "个月前";
        } else if (duration >= 86400 * 360) {
            // A year here is 12 × 30 = 360 days, matching the bound above.
            convertTime = duration / 3600 / 24 / 30 / 12 + "年前";
        }
        return convertTime;
    }

    /**
     * Measures against today's local midnight, not against now, so the labels follow calendar
     * days.
     */
    public static String convertTimeToCustomizedFormat(long time) {
        long cur = System.currentTimeMillis() / 1000;
        long duration = cur - time;
        String convertTime = "刚刚";
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_WITH_HMS);
        try {
            // Builds today's date at 00:00:00 with unpadded month and day; Calendar.MONTH is
            // zero-based, hence the +1.
            Date date_before = sdf.parse(Calendar.getInstance().get(Calendar.YEAR)
                    + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1)
                    + "-" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + " 00:00:00");

            // seconds from the given time until today's midnight
            duration = (date_before.getTime() / 1000) - time;

        } catch (Exception e) {
            // If parsing fails, duration keeps the now-based value from above, so the labels are
            // then measured from now.
            e.printStackTrace();
        }
        // A time at or after midnight today gives duration ≤ 0; one hour before midnight gives
        // 3600 and falls into the "昨天" branch.
        if (duration <= 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            // time is in seconds and Date takes milliseconds.
            String date = formatter.format(new Date(time * 1000));
            convertTime = "今天 " + date;
        } else if (duration > 0 && duration <= 86400) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            String date = formatter.format(new Date(time * 1000));
            convertTime = "昨天 " + date;
        } else if (duration > 86400 && duration <= 86400 * 2) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            String date = formatter.format(new Date(time * 1000));
            convertTime = "前天 " + date;
        } else if (duration > 86400 * 2) {
            // Times more than two days before today's midnight drop the day label and show month
            // and day.
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
            String date = formatter.format(new Date(time * 1000));
            convertTime = date;
        }

        return convertTime;
    }

    /**
     * <p><b>说明</b>: $将时间格式化成易读模式$</p>
     *
     * @param time 需要进行转换的时间(单位: 秒)
     */
    public static String convertTimeToCustomizedFormatTemp(long time) {
        // Counts back from now, not from midnight, so a time 23 hours ago shows "今天" even when it
        // fell on the previous calendar day.
        long cur = System.currentTimeMillis() / 1000;
        long duration = cur - time;
        String convertTime = "刚刚";
        // A future time gives a negative duration, matches nothing, and keeps "刚刚".
        if (duration >= 0 && duration < 86400) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            String date = formatter.format(new Date(time * 1000));
            convertTime = "今天 " + date;
        } else if (duration >= 86400 && duration < 86400 * 2) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            String date = formatter.format(new Date(time * 1000));
            convertTime = "昨天 " + date;
        } else if (duration >= 86400 * 2 && duration < 86400 * 3) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            String date = formatter.format(new Date(time * 1000));
            convertTime = "前天 " + date;
        } else if (duration >= 86400 * 3 && duration < 86400 * 30) {
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
            String date = formatter.format(new Date(time * 1000));
            convertTime = date;
        } else if (duration >= 86400 * 30) {
            // Only times at least 30 days old include the year.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String date = formatter.format(new Date(time * 1000));
            convertTime = date;
        }
        return convertTime;
    }

}
