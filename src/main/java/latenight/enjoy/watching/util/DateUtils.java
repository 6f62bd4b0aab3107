/*
 * Formats dates as yyyy-MM-dd strings: today, twenty days ago, and a random date between two given
 * dates. Each method creates its own formatter, so no formatter state is shared.
 */
package latenight.enjoy.watching.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class DateUtils {

    /**
     * Uses the device's default time zone.
     */
    public static String getToday() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }

    /**
     * 随机产生一个开始时间到结束时间的值
     *
     * @param startDate 开始时间  yyyy-MM-dd
     * @param endDate   结束时间  yyyy-MM-dd
     */
    public static String randomDateBetween(String startDate, String endDate) {
        // If either input does not parse as yyyy-MM-dd, the exception is caught and a fixed
        // fallback string is returned.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date start = sdf.parse(startDate);
            Date end = sdf.parse(endDate);

            //获取范围内任意时间，并格式化输出
            return sdf.format(randomLongBetween(start.getTime(), end.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "2024-02-21";
    }

    /**
     * Calendar.add moves across month and year boundaries as needed.
     */
    public static String getDateTwentyDaysAgo() {
        // 创建一个日期格式器
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        // 创建一个日历实例
        Calendar calendar = Calendar.getInstance();

        // 将日历设置为当前日期的20天前
        calendar.add(Calendar.DAY_OF_MONTH, -20);

        // 获取20天前的日期并格式化它
        String twentyDaysAgo = formatter.format(calendar.getTime());

        return twentyDaysAgo;
    }

    /**
     * 随机产生开始时间到结束时间的long时间值
     */
    public static long randomLongBetween(long start, long end) {
        // nextFloat lies in [0, 1) and is scaled by the span plus one, then truncated. For
        // example, start 0 and end 9 give 0 to 9 inclusive.
        return (long) (start + (new Random().nextFloat() * (end - start + 1)));
    }
}
