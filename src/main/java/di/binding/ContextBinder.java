/*
 * DIBuilder subtype parameterized by a context type C; adds no members.
 */
package di.binding;

import app.di.bindings.DIBuilder;

public interface ContextBinder<C> extends DIBuilder {
}
