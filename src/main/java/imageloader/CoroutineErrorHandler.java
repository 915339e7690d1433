/*
 * Coroutine exception handler whose handleException does nothing, so exceptions routed to it are
 * silently dropped. It registers under whatever context key its constructor receives.
 */
package imageloader;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
    }

    public CoroutineErrorHandler(CoroutineContext.Key key) {
        super(key);
    }
}
