/*
 * Invalidator that also exposes a non-null CoroutineScope through getState.
 */
package app.mirifen;

import org.jetbrains.annotations.NotNull;

import app.auto.Invalidator;

import kotlinx.coroutines.CoroutineScope;

public interface StateProvider extends Invalidator {
    @NotNull
    CoroutineScope getState();
}
