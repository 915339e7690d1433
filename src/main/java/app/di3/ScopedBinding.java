/*
 * Pairs a binding reference with a context value and forwards resolution, scope and Kodein lookups
 * to that reference. The context is stored with an unchecked cast, so a value of the wrong type
 * only fails where it is later read as C.
 */
package app.di3;

import app.di.bindings.BindingKey2;
import app.di.bindings.DIBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.kodein.di.Kodein;

public final class ScopedBinding<C, A, T> implements DIBuilder, di.binding.ScopedBinding<C> {

    @NotNull
    public final BindingRef ref;

    public final C context;

    public ScopedBinding(@NotNull BindingRef bindingRef, Object context) {
        this.ref = bindingRef;
        this.context = (C) context;
    }

    @Override
    @NotNull
    public final Object resolve(@NotNull BindingKey2 bindingKey2, @Nullable Object _argseq) {
        return this.ref.resolve(bindingKey2, _argseq);
    }

    @Override
    @NotNull
    public final DIBuilder getScope() {
        return this.ref;
    }

    @Override
    @NotNull
    public final Kodein getKodein() {
        return this.ref.getKodein();
    }
}
