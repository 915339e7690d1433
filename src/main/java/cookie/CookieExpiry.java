/*
 * Deletes expired cookies from the cookie content provider when constructed, and parses cookie
 * "expires" date strings into epoch milliseconds. The constructor gets its URI from
 * CookieStore.getContentUri and deletes rows through the Context's ContentResolver. parseExpires
 * splits the date text with CookieUtils.splitToken by comma, space, dash and colon in turn. A
 * parse that cannot complete yields Long.MAX_VALUE, the same value the constructor treats as never
 * expiring.
 */
package cookie;

import android.content.Context;
import android.net.Uri;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Cookieの保持期限切れをチェックするクラス.
 */
public final class CookieExpiry {

    /** コンテキストオブジェクト. */
    public final Context context;

    /** expires解析 - 曜日. */
    public static final String[] WEEKDAYS = { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };

    /** expires解析 - 月. */
    public static final String[] MONTHS = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct",
            "Nov", "Dec" };

    /**
     * コンストラクタ.
     *
     * @param context コンテキストオブジェクト
     */
    public CookieExpiry(final Context context) {
        this.context = context;

        final Uri uri = CookieStore.getContentUri();
        // Without a provider authority there is nothing to delete, so construction ends with only
        // the context set.
        if (uri == null) {
            return;
        }

        // -----------------------------------------------------
        // WHERE句生成
        // -----------------------------------------------------
        final String[] szPath = new String[] { "expires", "<=? and ", "expires", "!=?" };
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < szPath.length; i++) {
            sb.append(szPath[i]);
        }

        // -----------------------------------------------------
        // Where文パラメータ設定
        // -----------------------------------------------------
        final int argNum = 2;
        // Together with the clause above this gives "expires<=? and expires!=?" bound to the
        // current time and Long.MAX_VALUE. Rows whose expiry has passed are deleted, while rows
        // carrying Long.MAX_VALUE, the Cookie default meaning no expiry, are kept.
        final String param[] = new String[argNum];
        param[0] = String.valueOf(System.currentTimeMillis());
        param[1] = String.valueOf(Long.MAX_VALUE);

        // -----------------------------------------------------
        // 有効期限切れのCookieを全て削除
        // -----------------------------------------------------
        context.getContentResolver().delete(uri, sb.toString(), param);
    }

    /**
     * Expiresの日付解析.
     *
     * <pre>
     * (例 Sun, 02-Jan-2011 XX:XX:XX GMT) 日付,時刻はGMT基準
     * </pre>
     *
     * @param expires 解析元Expires文字列
     * @return 解析結果(UTC) ※取得失敗時はLONG_MAXで返す
     */
    public static long parseExpires(final String expires) {
        // The calendar is fixed to GMT because the expected format states its time in GMT. It
        // starts from the current instant, and each parsed field below overwrites its counterpart.
        final Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // Worked example "Sun, 02-Jan-2011 10:20:30 GMT": token 1 before the first comma, trimmed,
        // is "Sun", which sets DAY_OF_WEEK to 1 because Calendar counts Sunday as 1.
        String szDate = CookieUtils.splitToken(expires, 1, ',', true); // 曜日
        if (szDate != null) {
            for (int i = 0; i < WEEKDAYS.length; i++) {
                if (szDate.startsWith(WEEKDAYS[i])) {
                    cal.set(Calendar.DAY_OF_WEEK, i + 1);
                    break;
                }
            }
        }
        // Token 2 is the text after the first comma up to the next comma or the end, here "
        // 02-Jan-2011 10:20:30 GMT". The loop below strips its leading spaces, giving "02-Jan-2011
        // 10:20:30 GMT".
        szDate = CookieUtils.splitToken(expires, 2, ',', false);
        if (szDate != null) {
            int nLoopCount = 0;
            while (szDate.charAt(nLoopCount) == ' ') {
                ++nLoopCount;
            }
            szDate = szDate.substring(nLoopCount);
            // The first space-separated token, "02-Jan-2011", is split on '-' into day "02", month
            // "Jan" and year "2011". The same token is extracted again for each part.
            String day = CookieUtils.splitToken(szDate, 1, ' ', false);
            if (day != null) {
                day = CookieUtils.splitToken(day, 1, '-', true);
                if (day == null) {
                    return Long.MAX_VALUE;
                }
                try {
                    cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
                    String szMonth = CookieUtils.splitToken(szDate, 1, ' ', false);
                    if (szMonth == null) {
                        return Long.MAX_VALUE;
                    }
                    szMonth = CookieUtils.splitToken(szMonth, 2, '-', true);
                    if (szMonth == null) {
                        return Long.MAX_VALUE;
                    }
                    // The month name must match exactly, case included. Calendar months are
                    // zero-based, so "Jan" at index 0 sets January.
                    for (int i = 0; i < MONTHS.length; i++) {
                        if (szMonth.equals(MONTHS[i])) {
                            cal.set(Calendar.MONTH, i);
                            break;
                        }
                    }
                    String year = CookieUtils.splitToken(szDate, 1, ' ', false);
                    if (year == null) {
                        return Long.MAX_VALUE;
                    }
                    year = CookieUtils.splitToken(year, 3, '-', true);
                    if (year == null) {
                        return Long.MAX_VALUE;
                    }
                    cal.set(Calendar.YEAR, Integer.parseInt(year));
                    // The second space token, "10:20:30", gives hour 10, minute 20 and second 30.
                    // The trailing "GMT" token is not read.
                    String time = CookieUtils.splitToken(szDate, 2, ' ', false);
                    // A date without a time token, or with a non-numeric day, year or time field,
                    // returns Long.MAX_VALUE.
                    if (time != null) {
                        String hour = CookieUtils.splitToken(time, 1, ':', true);
                        if (hour == null) {
                            return Long.MAX_VALUE;
                        }
                        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
                        String minute = CookieUtils.splitToken(time, 2, ':', true);
                        if (minute == null) {
                            return Long.MAX_VALUE;
                        }
                        cal.set(Calendar.MINUTE, Integer.parseInt(minute));
                        String second = CookieUtils.splitToken(time, 3, ':', true);
                        if (second == null) {
                            return Long.MAX_VALUE;
                        }
                        cal.set(Calendar.SECOND, Integer.parseInt(second));
                        // The result is the instant in milliseconds since the epoch, in UTC.
                        final Date date = cal.getTime();
                        return date.getTime();
                    }
                } catch (NumberFormatException e) {
                    return Long.MAX_VALUE;
                }
            }
        }

        return Long.MAX_VALUE;
    }
}
