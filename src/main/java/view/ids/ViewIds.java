/*
 * Holds resource id constants named after view callbacks and listeners.
 */
package view.ids;

public final class ViewIds {
    public static final int onAttachStateChangeListener = 0x7f0a059f;
    public static final int onDateChanged = 0x7f0a05a0;
    public static final int textWatcher = 0x7f0a0757;
}
