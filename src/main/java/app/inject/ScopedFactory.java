/*
 * Marker interface: a ValueProvider with no added methods.
 */
package app.inject;

import provision.ValueProvider;

public interface ScopedFactory<T> extends ValueProvider<T> {
}
