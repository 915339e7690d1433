/*
 * Read, write and clear operations, each returning a nullable untyped result.
 */
package datastore.storage;

import org.jetbrains.annotations.Nullable;

public interface DataStoreAccessor<T> {
    @Nullable
    Object read();

    @Nullable
    Object write();

    @Nullable
    Object clear();
}
