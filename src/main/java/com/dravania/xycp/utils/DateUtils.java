/*
 * Every public method runs the text through parse, which tries only the pattern of the same
 * length. It then either formats the date with the target pattern or returns the text unchanged.
 */
package com.dravania.xycp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats the server's time texts for display. The server keeps times as "yyyy-MM-dd HH:mm:ss"
 * text (the launch screen sends them so); shorter texts "yyyy-MM-dd HH:mm" and "yyyy-MM-dd" are
 * read too. A text that is none of these is shown as it came.
 */
public class DateUtils {

    /**
     * The lengths are 19, 16 and 10, so at most one pattern is tried for any text.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * "2019-03-01 08:30:00" gives "2019-03-01 08:30".
     */
    public static String formatTime(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * "2019-03-01 08:30:00" gives "2019-03-01".
     */
    public static String formatDate(String time) {
        return reformat(time, "yyyy-MM-dd");
    }

    /**
     * "2019-03-01 08:30:00" gives "2019-03-01 08:30". The launch screen appends ":00" to this
     * text to read it back, so the pattern must stay at minutes.
     */
    public static String formatToMinute(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * "2019-03-01 08:30:00" gives "2019-03-01 08:30".
     */
    public static String formatDateTime(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Whether the time lies after the current moment. A text that can't be read counts as past.
     */
    public static boolean isAfterNow(String time) {
        Date date = parse(time);
        return date != null && date.after(new Date());
    }

    private static String reformat(String time, String pattern) {
        Date date = parse(time);
        if (date == null) {
            // Null becomes ""; unreadable text, such as a date written with slashes instead of
            // dashes, comes back as given.
            return time == null ? "" : time;
        }
        // A new SimpleDateFormat per call avoids sharing one between threads, as the class isn't
        // thread-safe.
        return new SimpleDateFormat(pattern).format(date);
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        // Trimming first keeps surrounding blanks out of the length check, so a 10-character date
        // padded with spaces still matches "yyyy-MM-dd".
        String text = time.trim();
        for (String pattern : PATTERNS) {
            // Each pattern is tried against the text of its own length, so a longer text does not
            // match a shorter pattern with its rest dropped.
            if (text.length() != pattern.length()) {
                continue;
            }
            try {
                // SimpleDateFormat is lenient by default, so a day 30 of February is rolled over
                // into March rather than rejected.
                return new SimpleDateFormat(pattern).parse(text);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }
}
