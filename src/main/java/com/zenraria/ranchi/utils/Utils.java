package com.zenraria.ranchi.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Network check and the date texts shown on the screens.
 */
public class Utils {

    /**
     * A connecting network counts as connected, so a request sent on a true result can still
     * fail and reach onFailure.
     */
    public static boolean isNetworkConnected(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Formats epoch milliseconds as "dd-MM-yyyy hh:mm a" in the device time zone.
     */
    public static String createDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
        return format.format(new Date(millis));
    }

    /**
     * Formats epoch milliseconds, given as digits, as "dd-MM-yyyy". Non-numeric text throws
     * NumberFormatException.
     */
    public static String getDateFromTimestamp(String millis) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        return format.format(new Date(Long.parseLong(millis)));
    }

    /**
     * Re-formats "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or "M/d/yyyy" text as "dd-MM-yyyy". Text in
     * none of these forms is returned unchanged.
     */
    public static String parseDateToddMMyyyy(String time) {
        String[] inputPatterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "M/d/yyyy"};
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        for (String pattern : inputPatterns) {
            SimpleDateFormat inputFormat = new SimpleDateFormat(pattern);
            inputFormat.setLenient(false);
            try {
                return outputFormat.format(inputFormat.parse(time));
            } catch (ParseException e) {
                // Try the next pattern.
            }
        }
        return time;
    }

    /**
     * Turns the picker's "d-M-yyyy" text into "yyyy-MM-dd" for the report requests. Text in
     * another form is returned unchanged.
     */
    public static String parseDate(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("d-M-yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return outputFormat.format(inputFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }
}
