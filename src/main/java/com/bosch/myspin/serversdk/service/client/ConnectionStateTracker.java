package com.bosch.myspin.serversdk.service.client;

import java.util.concurrent.CopyOnWriteArraySet;

import core.ConnectionStateNotifier;
import events.ConnectionStateHandler;

/**
 * Tracks client connection state and dispatches event to listener if a state changed.
 * The implementation prevent multiple same state events for the same listener.
 */
public final class ConnectionStateTracker {
    /**
     * Current connection state.
     */
    public volatile ConnectionState connectionState = ConnectionState.UNDEFINED;
    /**
     * Connection state change listeners.
     */
    public final CopyOnWriteArraySet<ConnectionStateNotifier.Listener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Sets connection state and dispatches event to the listener.
     * @param state Connection state.
     */
    public final synchronized void setConnectionState(final ConnectionState state) {
        // Change only if new state is not undefined and
        // previous state is changing to new one.
        if (state != ConnectionState.UNDEFINED && connectionState != state) {
            // The new state is stored before listeners run, so a listener calling isConnected sees
            // it.
            connectionState = state;
            final boolean connected;
            if (ConnectionState.CONNECTED == state) {
                connected = true;
            } else if (ConnectionState.DISCONNECTED == state) {
                connected = false;
            } else {
                // UNDEFINED is filtered out above, so only CONNECTED and DISCONNECTED reach this
                // mapping.
                throw new IllegalArgumentException("toBoolean(UNDEFINED) is not supported!");
            }
            // This iterates a snapshot of the copy-on-write set, so listeners added or removed
            // during dispatch do not change this loop.
            for(final ConnectionStateNotifier.Listener listener : listeners) {
                listener.onConnectionStateChanged(connected);
            }
        }
    }
    /**
     * Adds new listener and dispatches connection state event if state is connected.
     */
    public final synchronized void addListener(final ConnectionStateHandler listener) {
        // Adding the same listener twice keeps one entry, but the replay below still fires on each
        // call.
        listeners.add(listener);
        // A late listener gets CONNECTED replayed; nothing is sent while disconnected or
        // undefined.
        if (connectionState == ConnectionState.CONNECTED) {
            listener.onConnectionStateChanged(true);
        }
    }
    /**
     * @return Is connected.
     */
    public final synchronized boolean isConnected() {
        return connectionState == ConnectionState.CONNECTED;
    }
}
