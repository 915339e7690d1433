/*
 * Same shape as SourceHolder: one final NavigationController reference set once.
 */
package app.navigation.guidance;

public final class SourceHolderAlt {
    public final NavigationController source;

    public SourceHolderAlt(NavigationController source) {
        this.source = source;
    }
}
