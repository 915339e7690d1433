// Stand-in for the Adjust SDK v4: the result of tracking an event (public fields, as the SDK has).
package com.adjust.sdk;

public class AdjustEventSuccess {
    public String message;
    public String timestamp;
    public String adid;
    public String eventToken;

    @Override
    public String toString() {
        return "AdjustEventSuccess{message=" + message + ", timestamp=" + timestamp + ", adid=" + adid + ", eventToken=" + eventToken + "}";
    }
}
