package com.meltemex.gnc2.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the older version, in Turkish.
 */
public class UtilsDate {

    private static final Locale TR = new Locale("tr", "TR");

    /** Dates of the invoice service: "yyyy-MM-dd", optionally followed by a time. */
    private static Date parse(String date) {
        if (date == null || date.length() < 10) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.substring(0, 10));
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(String pattern, Date date) {
        return date == null ? "" : new SimpleDateFormat(pattern, TR).format(date);
    }

    /** "31.05.2019" */
    public static String getDate(String date) {
        return format("dd.MM.yyyy", parse(date));
    }

    /** "Haz" for June */
    public static String monthOfYearShort(String date) {
        return format("MMM", parse(date));
    }

    /** "Mayıs 2019" */
    public static String monthAndYear(String date) {
        return format("MMMM yyyy", parse(date));
    }

    /** A push's send time (epoch ms) as "31.05.2019 14:05"; empty when unknown. */
    public static String date(Long millis) {
        return millis == null ? "" : format("dd.MM.yyyy HH:mm", new Date(millis));
    }

    /** A quiz game's time (epoch ms) as "31 Mayıs 14:05". */
    public static String dateQuiz(long millis) {
        return format("d MMMM HH:mm", new Date(millis));
    }
}
