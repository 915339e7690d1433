/*
 * Joins a directory and a file name, adding a slash only when the directory lacks a trailing one.
 * A null directory returns the name alone, and an empty or null name returns null; "tiles" and
 * "a.png" give "tiles/a.png".
 */
package app.map.tile;

import android.text.TextUtils;

public final class UrlUtils {

    public static String joinPath(String dir, String filename) {
        if (TextUtils.isEmpty((CharSequence) filename)) {
            return null;
        }
        StringBuilder sBuffer = new StringBuilder();
        if (dir != null) {
            sBuffer.append(dir);
            if (!dir.endsWith("/")) {
                sBuffer.append("/");
            }
        }
        sBuffer.append(filename);
        return sBuffer.toString();
    }
}
