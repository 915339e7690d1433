/*
 * Invalidator that also exposes an overlay coroutine scope and show and hide calls.
 */
package app.ui.overlay;

import org.jetbrains.annotations.NotNull;

import app.auto.Invalidator;

import kotlinx.coroutines.CoroutineScope;

public interface OverlayHost extends Invalidator {

    @NotNull
    CoroutineScope getOverlay();

    void show();

    void hide();

}
