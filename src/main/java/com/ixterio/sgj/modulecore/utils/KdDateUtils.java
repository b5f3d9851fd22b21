/*
 * Formats, parses and compares times in the default time zone. Midnight values come from
 * subtracting the seconds elapsed since local midnight from the current time. formatRelativeTime
 * builds on that to pick a label by how far back a time lies, using getYearStartDateTime and
 * parseDateTime for the year boundary. Day and calendar differences clear each Calendar to
 * midnight before comparing, so time of day does not shift the count.
 */
package com.ixterio.sgj.modulecore.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class KdDateUtils {

    public static String formatTimestamp(long timestamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The long is boxed and SimpleDateFormat formats a Number as epoch milliseconds.
        return sdf.format(timestamp);
    }

    public static Date parseDateTime(String text) throws ParseException {
        return parseDate(text, "yyyy-MM-dd HH:mm:ss");
    }

    public static Date parseDate(String text, String format) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.parse(text);
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }

    /**
     * 获取指定天数前的零点时间
     */
    public static long getDayStartMillisBefore(int days) {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        // Seconds since local midnight; the millisecond part of now is not removed, so the result
        // keeps now's sub-second remainder.
        int curSecond = date.getHours() * 60 * 60 + date.getMinutes() * 60 + date.getSeconds();
        // Example: days = 1 at 10:00:00 subtracts 36000 s and one 86400000 ms day, landing on
        // yesterday's midnight.
        return time - curSecond * 1000 - (days * 24L * 60 * 60 * 1000);
    }

    /**
     * 获取明天零点时间
     */
    public static long getTomorrowStartMillis() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        int curSecond = date.getHours() * 60 * 60 + date.getMinutes() * 60 + date.getSeconds();
        return time - curSecond * 1000 + (24 * 60 * 60 * 1000);
    }

    /**
     * 格式化时间戳
     */
    public static String formatRelativeTime(long time) throws ParseException {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        int curSecond = date.getHours() * 60 * 60 + date.getMinutes() * 60 + date.getSeconds();
        long todayStart = now - curSecond * 1000;
        // Times from today's midnight onward, future times included, show only hour and minute.
        if (time >= todayStart) {
            return new SimpleDateFormat("HH:mm").format(new Date(time));
        }

        // Each earlier band starts one 24-hour day before the previous one, giving the yesterday
        // and day-before labels.
        long yesterdayStart = todayStart - (24 * 60 * 60 * 1000);
        if (time >= yesterdayStart) {
            return "昨天" + new SimpleDateFormat("HH:mm").format(new Date(time));
        }

        long dayBeforeYesterdayStart = yesterdayStart - (24 * 60 * 60 * 1000);
        if (time >= dayBeforeYesterdayStart) {
            return "前天" + new SimpleDateFormat("HH:mm").format(new Date(time));
        }

        String yearS = getYearStartDateTime();
        // The gap from the year's first midnight to today's midnight is floored to whole days, so
        // yearStart is today's midnight stepped back by that many 24-hour days.
        long yearStart = todayStart - (todayStart - parseDateTime(yearS).getTime()) / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000);
        if (time >= yearStart) {
            return new SimpleDateFormat("MM-dd HH:mm").format(new Date(time));
        }

        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    /**
     * Returns the first day of the current year at 00:00:00 in the pattern parseDateTime expects;
     * only the date part is formatted, so Calendar's current time of day is dropped.
     */
    public static String getYearStartDateTime() {
        String dateFormat = "yyyy-MM-dd";
        SimpleDateFormat dft = new SimpleDateFormat(dateFormat);
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), 0, 1);
        String firstDay = dft.format(cal.getTime()) + " 00:00:00";
        return firstDay;
    }

    /**
     * Takes seconds, not milliseconds; for example 90061 gives 1 day, 25 − 24 = 1 hour, 1501 −
     * 1440 − 60 = 1 minute and 1 second.
     */
    public static String formatDuration(long duration) {
        long d = duration / (24 * 60 * 60);
        long h = duration / (60 * 60) - d * 24;
        long m = duration / 60 - d * 24 * 60 - h * 60;
        long s = duration - d * 24 * 60 * 60 - h * 60 * 60 - m * 60;
        return d + "天" + h + "时" + m + "分" + s + "秒";
    }

    /**
     * 计算日期差
     *
     * @param startMillis 开始时间
     * @param endMillis   结束时间
     * @return 天数表示（正数表示将来，负数表示过往）
     */
    public static int daysBetween(long startMillis, long endMillis) {
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(startMillis);
        today.set(Calendar.MILLISECOND, 0);
        // Clearing the time of day makes two instants on the same local date give 0, whatever
        // their hours.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(endMillis);
        c.set(Calendar.MILLISECOND, 0);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        long time1 = today.getTimeInMillis();
        long time2 = c.getTimeInMillis();
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return (int) between_days;
    }

    public static String describeDateDifference(Date date, Date compareDate) {
        Date d1, d2;
        // The later date becomes c1 and the earlier c2, so the field differences below count
        // forward and only the suffix carries direction.
        boolean isAfter = date.after(compareDate);
        if (isAfter) {
            d1 = date;
            d2 = compareDate;
        } else {
            d1 = compareDate;
            d2 = date;
        }

        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        c1.set(Calendar.MILLISECOND, 0);
        c1.set(c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        c2.set(Calendar.MILLISECOND, 0);
        c2.set(c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        // Raw field differences: a negative month or day means the later date has not yet reached
        // the earlier one's month or day, so the last year or month is not complete.
        int y = c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR);
        int mo = c1.get(Calendar.MONTH) - c2.get(Calendar.MONTH);
        int d = c1.get(Calendar.DAY_OF_MONTH) - c2.get(Calendar.DAY_OF_MONTH);
        String successional = isAfter ? "后" : "前";
        // Example: y = 2 with mo = −2 has not completed the second year and returns 1 year; y = 2,
        // mo = 0, d = −1 likewise returns 1 year.
        if (y > 1) {
            if (mo > 0) {
                return y + "年" + successional;
            } else if (mo == 0) {
                if (d >= 0) {
                    return y + "年" + successional;
                } else {
                    return (y - 1) + "年" + successional;
                }
            } else {
                return (y - 1) + "年" + successional;
            }
        } else if (y == 1) {
            if (mo > 0) {
                return "1年" + successional;
            } else if (mo == 0) {
                if (d >= 0) {
                    return "1年" + successional;
                } else {
                    return "11个月" + successional;
                }
            } else {
                if (d >= 0) {
                    return (mo + 12) + "个月" + successional;
                } else {
                    // With y = 1 and a negative month, mo + 11 counts full months; it is 0 only
                    // when mo = −11 and d < 0, which is under a month and falls to the day count.
                    if (mo + 11 > 0) {
                        return (mo + 11) + "个月" + successional;
                    } else {
                        return describeDayOffset(c2, c1.get(Calendar.DAY_OF_MONTH), isAfter);
                    }
                }
            }
        } else {
            if (mo > 1) {
                if (d >= 0) {
                    return mo + "个月" + successional;
                } else {
                    return (mo - 1) + "个月" + successional;
                }
            } else if (mo == 1) {
                if (d >= 0) {
                    return "1个月" + successional;
                } else {
                    return describeDayOffset(c2, c1.get(Calendar.DAY_OF_MONTH), isAfter);
                }
            } else {
                return describeDayOffset(c2, c1.get(Calendar.DAY_OF_MONTH), isAfter);
            }
        }
    }

    /**
     * c2 is the earlier date and day is the later one's day of month. When day2 exceeds day, the
     * gap wraps across c2's month end, so day2 = 30 in a 31-day month with day = 2 gives 31 − 30 +
     * 2 = 3.
     */
    private static String describeDayOffset(Calendar c2, int day, boolean isAfter) {
        int d = 0;
        int day2 = c2.get(Calendar.DAY_OF_MONTH);
        if (day2 > day) {
            d = c2.getActualMaximum(Calendar.DAY_OF_MONTH) - day2 + day;
        } else {
            d = day - day2;
        }

        // Gaps of 0, 1 and 2 days get named words; larger gaps get a count plus the direction
        // suffix.
        if (d == 0) {
            return "今天";
        } else if (d == 1) {
            return isAfter ? "明天" : "昨天";
        } else if (d == 2) {
            return isAfter ? "后天" : "前天";
        } else {
            return d + "天" + (isAfter ? "后" : "前");
        }
    }

    /**
     * Expects Calendar.DAY_OF_WEEK numbering, where 1 is Sunday and 7 is Saturday; any other value
     * returns an empty string.
     */
    public static String getWeekdayName(int weekday) {
        String weekdayName = "";
        switch (weekday) {
            case 1:
                weekdayName = "周天";
                break;
            case 2:
                weekdayName = "周一";
                break;
            case 3:
                weekdayName = "周二";
                break;
            case 4:
                weekdayName = "周三";
                break;
            case 5:
                weekdayName = "周四";
                break;
            case 6:
                weekdayName = "周五";
                break;
            case 7:
                weekdayName = "周六";
                break;
        }
        return weekdayName;
    }

}
