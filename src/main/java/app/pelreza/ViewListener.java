/*
 * Listener with start, stop and refresh callbacks, none of which takes arguments.
 */
package app.pelreza;

public interface ViewListener {
    void onStart();

    void onStop();

    void onRefresh();
}
