/*
 * Singleton coroutine-context key under which a DataStoreElement is stored and retrieved.
 */
package datastore.storage;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class CoroutineKey implements CoroutineContext.Key<DataStoreElement> {
    @NotNull
    public static final CoroutineKey KEY = new CoroutineKey();
}
