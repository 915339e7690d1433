/*
 * Immutable wrapper holding one NavigationController reference fixed at construction.
 */
package app.navigation.guidance;

public final class SourceHolder {
    public final NavigationController source;

    public SourceHolder(NavigationController source) {
        this.source = source;
    }
}
