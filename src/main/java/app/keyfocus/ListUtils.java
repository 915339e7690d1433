/*
 * Appends to target the source elements from fromIndex up to, not including, offset + length.
 */
package app.keyfocus;

import java.util.ArrayList;

public final class ListUtils {
    public static void copySubList(int offset, int length, java.util.List source, int fromIndex, java.util.List target) {
        target.addAll(source.subList(fromIndex, offset + length));
    }
}
