/*
 * A ValueReceiver that also tests a value, answering true or false.
 */
package app.functional;

import reactive.ValueReceiver;

public interface Predicate<T> extends ValueReceiver<T> {

    boolean test(T value);

}
