package app.navigation.guidance;

/**
 * Wraps one NavigationSource; the reference cannot change after construction.
 */
public final class SourceHolder {
    public final NavigationSource source;

    public SourceHolder(NavigationSource source) {
        this.source = source;
    }
}
