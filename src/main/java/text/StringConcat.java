/*
 * Appends the parts in argument order to one StringBuilder; a null part adds the text "null".
 */
package text;

/**
 * Joins strings in the order given.
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
