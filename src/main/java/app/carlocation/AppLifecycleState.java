package app.carlocation;

/**
 * Whether the app runs in the foreground or in the background; NavigationController.setLogPhase
 * maps it to the GPS log's mode.
 */
public enum AppLifecycleState {
    FOREGROUND,
    BACKGROUND
}
