// Stand-in for the Adjust SDK v4: an event to track, named by its dashboard token.
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public String getEventToken() {
        return eventToken;
    }

    /** A usable event has a token of 6 characters. */
    public boolean isValid() {
        return eventToken != null && eventToken.length() == 6;
    }

    @Override
    public String toString() {
        return "AdjustEvent{token=" + eventToken + "}";
    }
}
