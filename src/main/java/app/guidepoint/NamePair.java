/*
 * Immutable pair of two strings, stored as given without null checks.
 */
package app.guidepoint;

public final class NamePair {

    public final String first;

    public final String second;

    public NamePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
