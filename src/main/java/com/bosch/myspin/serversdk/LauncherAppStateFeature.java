package com.bosch.myspin.serversdk;

import android.os.Bundle;

import com.bosch.myspin.serversdk.utils.Logger;

/**
 * Launcher extension for the FenvaDexServerSDK.
 */
public final class LauncherAppStateFeature {
    private static final Logger.LogComponent logComponent = Logger.LogComponent.LauncherSDK;
    /**
     * Static, so every instance shares one state. UNKNOWN means no state has been set, and
     * onConnected then sends nothing.
     */
    private static State currentState = State.UNKNOWN;

    private FenvaDexInterface fenvaDexInterface;

    /**
     * Enum lists all states of a launcher app.
     */
    public enum State {
        NotVisible, VisibleFirst, VisibleOther, UNKNOWN
    }

    /**
     * Initializes the state feature.
     *
     * @param fenvaDexInterface Interface that is needed to send messages
     */
    public void initialize(FenvaDexInterface fenvaDexInterface) {
        Logger.logDebug(logComponent, "LauncherAppStateFeature/initialize() called with: fenvaDexInterface = ["
                + fenvaDexInterface + "]");
        this.fenvaDexInterface = fenvaDexInterface;
    }

    /**
     * Removes all initialized parts.
     */
    public void deinitialize() {
        Logger.logDebug(logComponent, "LauncherAppStateFeature/deinitialize() called");
        fenvaDexInterface = null;
    }

    /**
     * This method is called if the connection has been established successfully.
     * It forwards the launcher app state if one has been set.
     */
    public void onConnected() {
        Logger.logDebug(logComponent, "LauncherAppStateFeature/onConnected() called");
        // The state is forwarded only when one other than UNKNOWN is held. Otherwise connecting
        // sends no message.
        if (currentState != State.UNKNOWN) {
            Logger.logDebug(logComponent, "LauncherAppStateFeature/forwardLauncherAppState() called");
            if (currentState == State.UNKNOWN) {
                throw new IllegalStateException("forwardLauncherAppState for state " + State.UNKNOWN + " is not possible.");
            }
            // Calling this before initialize or after deinitialize throws rather than dropping the
            // state silently.
            if (fenvaDexInterface == null) {
                throw new IllegalStateException("forwardLauncherAppState not possible, as LauncherAppStateFeature is not initialized.");
            }

            Bundle bundle = new Bundle();
            // The receiver gets the enum ordinal, so reordering the constants changes the values
            // sent. For example, NotVisible is 0 and VisibleFirst is 1.
            bundle.putInt("com.bosch.myspin.KEY_LAUNCHER_APP_STATE", currentState.ordinal());
            fenvaDexInterface.sendMessage(21, bundle);
        }
    }
}
