package cece.shar.xingzuo.util;

import com.nlf.calendar.Solar;

/**
 * Date helpers of the almanac pages. Dates go in and come out as "y/m/d" (month 1..12, no zero
 * padding), worked out with cn.6tail lunar's Solar.
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    /** "y/m/d" -> its Solar day. */
    private static Solar parse(String date) {
        String[] parts = date.split("/");
        return Solar.fromYmd(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    private static String format(Solar solar) {
        return solar.getYear() + "/" + solar.getMonth() + "/" + solar.getDay();
    }

    /**
     * e.g. "2024/2/13" -> "星期二". Read through the Lunar: Solar's own weekday names are only
     * filled in once the library's text tables are loaded, which making a Lunar does.
     */
    public static String getWeekday(String date) {
        return "星期" + parse(date).getLunar().getWeekInChinese();
    }

    /** e.g. ("2024", "2", "14") -> "农历二〇二四年正月初五" */
    public static String getLunarDate(String year, String month, String day) {
        return "农历" + parse(year + "/" + month + "/" + day).getLunar();
    }

    public static String getNextDay(String date) {
        return format(parse(date).next(1));
    }

    public static String getPreviousDay(String date) {
        return format(parse(date).next(-1));
    }
}
