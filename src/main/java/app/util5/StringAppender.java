/*
 * Appends three strings to the given builder, changing it, and returns its whole content,
 * including any earlier text.
 */
package app.util5;

public final class StringAppender {
    public static String appendAll(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
}
