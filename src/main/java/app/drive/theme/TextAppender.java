/*
 * Appends two style and suffix pairs to the builder in order, each style through its string form.
 */
package app.drive.theme;

import androidx.compose.ui.text.TextStyle;

public final class TextAppender {

    public static void appendParts(StringBuilder sb, TextStyle firstValue, String firstSuffix, TextStyle secondValue, String secondSuffix) {
        sb.append(firstValue);
        sb.append(firstSuffix);

        sb.append(secondValue);
        sb.append(secondSuffix);
    }
}
