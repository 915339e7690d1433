package app.jaltator.upload;

import app.util2.UrlParamAppender;

import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Builds request URLs carrying an "os" query parameter and formats timestamps as fixed-width digit
 * strings.
 */
public final class UrlDates {
    /**
     * Joins the module names into one "os" query parameter and parses the result as a URL. Any
     * failure, including a malformed URL, surfaces as an unchecked RuntimeException.
     */
    public static URL buildOsUrl(String baseUrl, String... moduleNames) {
        try {
            String urlWithOs;
            try {
                StringBuilder sb = new StringBuilder();
                for (String module : moduleNames) {
                    // The comma goes only between names, so ["a", "b"] gives "a,b" with no
                    // trailing separator.
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(module);
                }
                urlWithOs = UrlParamAppender.appendQueryParam(baseUrl, "os", sb.toString());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return new URL(urlWithOs);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Formats a timestamp in milliseconds into a string with the format "yyyyMMddHHmmss".
     *
     * @param timeMillis The time in milliseconds.
     * @param useUtc If true, uses the UTC/GMT timezone.
     * @return The formatted timestamp string.
     */
    public static String formatTimestamp(long timeMillis, boolean useUtc) {
        // Without useUtc the calendar keeps the device's default time zone, so the same millis can
        // format differently on different devices.
        Calendar calendar = Calendar.getInstance();
        if (useUtc) {
            calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        calendar.setTime(new Date(timeMillis));

        StringBuilder sb = new StringBuilder();
        // Append year (4 digits)
        sb.append(padNumber(calendar.get(Calendar.YEAR), 4));
        // Append month (1-12, 2 digits)
        sb.append(padNumber(calendar.get(Calendar.MONTH) + 1, 2));
        // Append day of month (1-31, 2 digits)
        sb.append(padNumber(calendar.get(Calendar.DAY_OF_MONTH), 2));
        // Append hour of day (24-hour format, 2 digits)
        sb.append(padNumber(calendar.get(Calendar.HOUR_OF_DAY), 2));
        // Append minute (2 digits)
        sb.append(padNumber(calendar.get(Calendar.MINUTE), 2));
        // Append second (2 digits)
        sb.append(padNumber(calendar.get(Calendar.SECOND), 2));

        return sb.toString();
    }

    /**
     * Left-pads with zeros up to totalLength and returns longer numbers unchanged. For example,
     * padNumber(7, 2) gives "07" and padNumber(123, 2) gives "123".
     */
    public static String padNumber(int number, int totalLength) {
        String numStr = Integer.toString(number);
        int currentLength = numStr.length();
        if (totalLength <= currentLength) {
            return numStr;
        }
        StringBuilder paddedNumBuilder = new StringBuilder();
        for (int i = 0; i < totalLength - currentLength; i++) {
            paddedNumBuilder.append("0");
        }
        paddedNumBuilder.append(numStr);
        return paddedNumBuilder.toString();
    }
}
