/*
 * Wraps a SourceProvider so that get returns one cached value: of builds the wrapper, and get
 * fills the cache on first use and then drops the source.
 */
package di.scoped;

import inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {

    /**
     * A sentinel distinct from null, so a source that returns null still has that null cached:
     * instance becomes null, which no longer equals UNINITIALIZED.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance;
    public volatile SourceProvider factory;

    public static Provider of(SourceProvider delegate) {
        // An argument that is already a ScopedProvider is returned as it is, so it is never
        // wrapped twice.
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider scoped = new ScopedProvider();
        scoped.instance = UNINITIALIZED;
        scoped.factory = delegate;
        return scoped;
    }

    @Override
    public final T get() {
        Object currentInstance = instance;
        if (currentInstance == UNINITIALIZED) {
            // Double-checked locking: the factory runs at most once per scope.
            synchronized (this) {
                currentInstance = instance;
                if (currentInstance == UNINITIALIZED) {
                    currentInstance = factory.get();
                    final Object currentInstance2 = instance;
                    // A recursive get on the same thread can re-enter this lock and store a value
                    // during factory.get(). A different value there means two instances, so it
                    // throws; an identical one is accepted.
                    if (currentInstance2 != UNINITIALIZED && currentInstance2 != currentInstance) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning " +
                                "different results: " + currentInstance2 + " & " + currentInstance + ". " +
                                "This is likely due to a circular dependency.");
                    }
                    instance = currentInstance;
                    // The source is released once the value is stored, since the cached path never
                    // calls it again.
                    factory = null;
                }
            }
        }
        return (T) currentInstance;
    }
}
