/*
 * Functional callback that receives a new value together with a non-null DownloadReason.
 */
package app.io.slice;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface ChangeListener<T> {
    void onChanged(T value, @NotNull DownloadReason reason);
}
