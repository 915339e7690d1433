package app.navigation.guidance;

/**
 * Same shape as SourceHolder: one NavigationSource, fixed at construction.
 */
public final class SourceHolderAlt {
    public final NavigationSource source;

    public SourceHolderAlt(NavigationSource source) {
        this.source = source;
    }
}
