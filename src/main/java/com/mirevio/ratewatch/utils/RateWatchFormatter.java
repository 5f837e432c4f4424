package com.mirevio.ratewatch.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats numbers and the service's date texts for display.
 */
public class RateWatchFormatter {

    /** The date-time format of the service, e.g. 2017-03-21T09:35:00. */
    private static final String SERVICE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * A coupon as a percent with one to three decimals, e.g. 5.5 gives "5.5%" and 3 gives "3.0%".
     */
    public static String formatPercent(double value) {
        // DecimalFormat rounds half-even past three decimals, e.g. 5.12345 gives "5.123%".
        return new DecimalFormat("0.0##").format(value) + "%";
    }

    /** An amount with two decimals, e.g. 1234.5 gives "1,234.50". */
    public static String formatAmount(double value) {
        return formatAmount(value, 2);
    }

    /** An amount with the given number of decimals, e.g. 0.1234 and 3 give "0.123". */
    public static String formatAmount(double value, int digits) {
        // Grouping and decimal signs come from the default locale, e.g. "1.234,50" in some
        // locales.
        DecimalFormat format = new DecimalFormat("#,##0");
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        return format.format(value);
    }

    /**
     * The service's date-time text as a date that keeps the time of day; null if the text is
     * missing or not in that format.
     */
    public static Date parseDate(String date) {
        try {
            // A new SimpleDateFormat per call, because one instance must not be shared between
            // threads. The text is read as local time; parsing uses only the leading part, so
            // trailing text such as fractional seconds is ignored. A null text throws and yields
            // null.
            return new SimpleDateFormat(SERVICE_DATE_FORMAT).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The anchor of a commentary's page on the rates portal: its date as yyyyMMdd, e.g.
     * 2017-03-21T09:35:00 gives "20170321"; an empty text if the date cannot be read.
     */
    public static String parseCommentaryDate(String date) {
        Date parsed = parseDate(date);
        if (parsed == null)
            return "";
        return new SimpleDateFormat("yyyyMMdd").format(parsed);
    }

    /**
     * The service's date-time text as MM/dd/yyyy hh:mm a, e.g. "03/21/2017 09:35 AM"; the text
     * itself if it cannot be read.
     */
    public static String formatDateTime(String date) {
        Date parsed = parseDate(date);
        if (parsed == null)
            return date;
        // Hours run 1 to 12, and the AM/PM marker follows the default locale.
        return new SimpleDateFormat("MM/dd/yyyy hh:mm a").format(parsed);
    }
}
