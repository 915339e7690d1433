/*
 * Concatenates three values in order through a StringBuilder.
 */
package util.text;

import java.util.List;

public final class TextJoiner {
    /**
     * The list is appended through its toString, so an ArrayList of 1 and 2 between "x" and "y"
     * gives "x[1, 2]y".
     */
    public static String concat(final String first, final List list, final String second) {
        return new StringBuilder(first).append(list).append(second).toString();
    }

    /**
     * The three texts one after another, with no separator.
     */
    public static String join(final String first, final String middle, final String last) {
        return new StringBuilder(first).append(middle).append(last).toString();
    }
}
