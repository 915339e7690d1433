/*
 * Exposes a ValueCollection through one getter.
 */
package app.functional;

import values.ValueCollection;

public interface ValueProvider<T> {

    ValueCollection getValues();

}
