/*
 * Callback with one no-argument method, onDismiss, for dismissal.
 */
package app.map.ui2;

public interface MapDismissListener {
    void onDismiss();
}
