/*
 * DIBuilder subtype that carries a type parameter C and adds no members.
 */
package di.binding;

import app.di.bindings.DIBuilder;

public interface Binder2<C> extends DIBuilder {
}
