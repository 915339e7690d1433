/*
 * Callback that receives the new enabled state whenever it is reported.
 */
package app.navi2;

public interface OnEnabledChangedListener {
    void onEnabledChanged(boolean enabled);
}
