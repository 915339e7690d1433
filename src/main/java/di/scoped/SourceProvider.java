/*
 * Provider subtype that ScopedProvider.of takes as the source whose value it caches.
 */
package di.scoped;

import inject.Provider;

public interface SourceProvider<T> extends Provider<T> {

}
