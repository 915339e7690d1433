/*
 * Appends one key=value pair to a URL, using "?" when the URL has no query yet and "&" otherwise.
 * If anything throws, such as a null url, the url is returned unchanged.
 */
package app.util2;

public final class UrlParamAppender {

    public static String appendQueryParam(String url, String key, String value) {

        try {

            if (url.indexOf("?") == -1) {

                StringBuilder sb = new StringBuilder();
                sb.append(url);
                sb.append("?");
                sb.append(key);
                sb.append("=");
                sb.append(value);

                return sb.toString();
            }

            StringBuilder sb = new StringBuilder();
            sb.append(url);
            sb.append("&");
            sb.append(key);
            sb.append("=");
            sb.append(value);

            url = sb.toString();

        } catch (Exception e) {
        }

        return url;
    }
}
