/*
 * Callback contract with five navigation events that take no arguments and return nothing.
 */
package app.navigation;

public interface NavigationListener {
    void onClose();

    void goBack();

    void onConfirm();

    void onDismiss();

    void onRetry();
}
