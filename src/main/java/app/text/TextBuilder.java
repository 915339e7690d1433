/*
 * Copies text through a StringBuilder presized to capacity; null text yields "null".
 */
package app.text;

public final class TextBuilder {

    public static String newStringWithCapacity(int capacity, String text) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(text);
        return sb.toString();
    }
}
