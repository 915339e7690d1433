/*
 * Binder2 subtype adding no members; BinderWrapper implements it.
 */
package di.binding;

public interface ScopedBinder<C> extends Binder2<C> {
}
