/*
 * Exposes a reactive Source of T through one getter.
 */
package app.functional;

import reactive.Source;

public interface ValueSource<T> {

    Source<T> getSource();

}
