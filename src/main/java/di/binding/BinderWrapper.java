/*
 * Exposes a scoped binding as a ScopedBinder. evaluate, getBoundType and getKodein are forwarded
 * to it unchanged, with no state of its own.
 */
package di.binding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.kodein.di.Kodein;

import app.di.bindings.BindingKey2;
import app.di.bindings.DIBuilder;

public final class BinderWrapper<C> implements ScopedBinder<C>, DIBuilder {

	public final ScopedBinding<C> binder;

	public BinderWrapper(@NotNull ScopedBinding<?extends C> binder) {
		// Unchecked cast from ? extends C to C; generics are erased, so nothing is checked at
		// runtime.
		this.binder = (ScopedBinding<C>) binder;
	}

	@Override public final @NotNull Object evaluate(@NotNull BindingKey2 key, @Nullable Object t) {
		return binder.evaluate(key, t);
	}

	@Override public final @NotNull DIBuilder getBoundType() {
		return binder.getBoundType();
	}

	@Override public final @NotNull Kodein getKodein() {
		return binder.getKodein();
	}
}
