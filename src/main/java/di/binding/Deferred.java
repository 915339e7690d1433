/*
 * Turns a block into a deferred value of the block's result type.
 */
package di.binding;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface Deferred {

	@NotNull <T> DeferredValue<T> defer(@NotNull Function0<? extends T> block);
}
