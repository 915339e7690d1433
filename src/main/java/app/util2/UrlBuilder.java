/*
 * Builds a URL by collecting query parameters in the query field and joining them onto a fixed
 * base URL in toString. Static helpers also join numbers and strings with separators taken from
 * SeparatorProvider. addQuery and addQueryString use "?" for the first parameter and "&" after
 * that, looking for a "?" in the base or in the query so far. toString then drops a leading
 * separator when the base already ends in one.
 */
package app.util2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class UrlBuilder {

    /**
     * Starts empty and only grows; each add appends a separator, then key=value.
     */
    public String query = "";
    public final String baseUrl;


    public UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static String joinIntPair(int value, int separatorType, String sep) {

        // Gives sep, then the separator, then the number, so value 7 with sep "w" yields "w" +
        // separator + "7".
        return new StringBuilder().append(sep).append(SeparatorProvider.get(separatorType)).append(Integer.toString(value)).toString();
    }

    public static String joinWithSeparator(int separatorType, String head, String tail) {

        return new StringBuilder().append(head).append(SeparatorProvider.get(separatorType)).append(tail).toString();
    }

    public static String joinIntList(int separatorType, String sep, List numberList) {

        // The result always starts with sep and the type-3 separator, whatever separatorType is,
        // so an empty list returns just that prefix.
        String base = new StringBuilder().append(sep).append(SeparatorProvider.get(3)).toString();

        for (Object item : numberList) {

            // Each element must be an Integer, or this cast throws ClassCastException.
            int value = ((Integer) item).intValue();
            base = new StringBuilder().append(base).append(Integer.toString(value)).append(SeparatorProvider.get(separatorType)).toString();
        }

        // Each value was followed by a separator, so the last one is cut off. For [1, 2] with
        // separator s this leaves the prefix + "1" + s + "2".
        return numberList.isEmpty() ? base : base.substring(0, base.length() - SeparatorProvider.get(separatorType).length());
    }

    public static String joinStrings(List<String> ids, int sepType) {

        String result = "";

        for (String path : ids) {

            result = new StringBuilder().append(result).append(path).append(SeparatorProvider.get(sepType)).toString();
        }

        // Uses the same end trim as joinIntList. An empty list gives "", and ["a", "b"] gives "a"
        // + s + "b".
        return ids.isEmpty() ? result : result.substring(0, result.length() - SeparatorProvider.get(sepType).length());
    }

    public static String buildIdPath(List<Integer> ids) {

        List<Integer> list = ids;

        String prefix = SeparatorProvider.get(6);
        String suffix = SeparatorProvider.get(6);

        String path = "id".concat(prefix);

        for (int id : list) {

            path = new StringBuilder().append(path).append(Integer.toString(id)).append(suffix).toString();
        }

        // The prefix and suffix are the same type-6 separator, so with an empty list this trim
        // removes the prefix and returns "id". For [3, 4] it gives "id" + s + "3" + s + "4".
        return path.substring(0, path.length() - suffix.length());
    }

    public final void addQuery(int value, String key) {

        if (baseUrl.indexOf("?") != -1 || query.indexOf("?") != -1) {

            StringBuilder sb = new StringBuilder();
            sb.append(query);
            sb.append("&");
            query = sb.toString();

        } else {

            StringBuilder sb = new StringBuilder();
            sb.append(query);
            sb.append("?");
            query = sb.toString();
        }

        query = query + key + "=" + Integer.toString(value);
    }

    public final void addQueryString(String key, String value) {

        if (baseUrl.indexOf("?") != -1 || query.indexOf("?") != -1) {

            StringBuilder sb = new StringBuilder();
            sb.append(query);
            sb.append("&");
            query = sb.toString();

        } else {

            StringBuilder sb = new StringBuilder();
            sb.append(query);
            sb.append("?");
            query = sb.toString();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(query);
        sb.append(key);
        sb.append("=");
        sb.append(value);

        query = sb.toString();
    }

    @Override
    public final String toString() {

        String baseUrl = this.baseUrl;
        if (baseUrl == null) {
            // A null base yields null rather than the text "null".
            return null;
        }

        String suffix = "";
        if (!TextUtils.isEmpty(query)) {

            String trimmed = null;
            // Avoid doubling the separator when the base URL already ends with one
            if (baseUrl.endsWith("?") || baseUrl.endsWith("&")) {

                if (query.startsWith("?") || query.startsWith("&")) {

                    trimmed = query.substring(1);
                }
            }

            if (trimmed == null) {
                trimmed = query;
            }
            suffix = trimmed;
        }

        return baseUrl + suffix;
    }
}
