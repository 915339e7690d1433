/*
 * Exposes a MapStateObservable of T through one getter.
 */
package app.functional;

import reactive.MapStateObservable;

public interface Publisher<T> {
    MapStateObservable<T> getPublisher();
}
