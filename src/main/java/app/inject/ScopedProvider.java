package app.inject;

import lazy.LazyValue;
import provision.ValueProvider;

/**
 * Caches the first value produced by the delegate. Later calls return it without calling the
 * delegate again, and a null result is cached too.
 */
public final class ScopedProvider<T> implements ValueProvider<T>, LazyValue<T> {
  public static final Object UNSET = new Object();
  public volatile ValueProvider<T> provider;
  /**
   * UNSET marks "not yet computed", so that a stored null can be told apart from no value.
   */
  public volatile Object value = UNSET;

  public ScopedProvider(ValueProvider<T> delegate) {
    this.provider = delegate;
  }

  @SuppressWarnings("unchecked")
  public static ValueProvider ofProvider(ScopedFactory delegate) {
    return (Object) delegate instanceof ScopedProvider ? delegate : new ScopedProvider<>(delegate);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final T get() {
    Object result = value;
    // Double-checked locking: the volatile read outside the lock skips synchronization once a
    // value is stored.
    if (result == UNSET) {
      synchronized (this) {
        result = value;
        if (result == UNSET) {
          result = provider.get();

          // A recursive get() on this instance from inside provider.get() can store a value first.
          // The same result is accepted, and a different one throws.
          Object currentInstance = value;
          // optimization: we only do the reentrance check if the double-check
          // fails, rather than on the normal path (where value is set).
          if (currentInstance != UNSET && currentInstance != result) {
            // recursive provider invocation that returned different results
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          value = result;

          /*
           * Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC.
           */
          provider = null;
        }
      }
    }
    return (T) result;
  }
}
