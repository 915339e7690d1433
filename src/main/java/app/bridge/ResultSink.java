/*
 * Receives a result code with a non-null message, and exposes a nullable label and an enabled
 * flag.
 */
package app.bridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResultSink {

    @Nullable
    String getLabel();

    void setResult(int code, @NotNull String message);

    boolean isEnabled();
}
