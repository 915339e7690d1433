/*
 * Single-method callback that a caller invokes to ask for a refresh.
 */
package app.listeners;

public interface Refreshable {
    void onRefresh();
}
