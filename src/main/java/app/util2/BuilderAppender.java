/*
 * Appends two booleans and two strings in order, so (true, "a", false, "b") adds "trueafalseb".
 */
package app.util2;

public final class BuilderAppender {

    public static void appendMixed(StringBuilder sb, boolean first, String text, boolean second, String tail) {

        sb.append(first);
        sb.append(text);
        sb.append(second);
        sb.append(tail);
    }
}
