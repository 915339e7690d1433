/*
 * Contract that receives a CorruptionException and returns a nullable result whose meaning rests
 * with the implementer.
 */
package datastore.storage;

import androidx.datastore.core.CorruptionException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CorruptionHandler<T> {
    @Nullable
    Object handleCorruption(@NotNull CorruptionException corruptionException);
}
