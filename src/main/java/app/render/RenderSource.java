/*
 * Exposes a required name and an optional data object for rendered content.
 */
package app.render;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RenderSource {
    @NotNull
    String getName();

    @Nullable
    Object getData();
}
