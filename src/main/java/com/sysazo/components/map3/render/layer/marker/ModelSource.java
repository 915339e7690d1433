/*
 * Contract for supplying a 3D model: raw bytes by directory and name, which may be null, the
 * folder and model names, and a load-error callback.
 */
package com.sysazo.components.map3.render.layer.marker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ModelSource {

    interface ModelLoadErrorListener {

        void onError(@Nullable String directory, @Nullable String name, @NotNull Exception error);
    }

    @Nullable
    byte[] loadBytes(@NotNull String directory, @NotNull String name);

    @NotNull
    String getFolderName();

    @NotNull
    String getName();
}
