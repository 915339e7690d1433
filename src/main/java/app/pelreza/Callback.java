/*
 * Single-method listener notified, with no arguments, when an event happens.
 */
package app.pelreza;

public interface Callback {
    void onEvent();
}
