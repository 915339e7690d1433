/*
 * ContextBinder subtype adding no members; ContextBinding implements it.
 */
package di.binding;

public interface ScopedBinding<C> extends ContextBinder<C> {
}
