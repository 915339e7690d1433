// Stand-in for the Adjust SDK v4: the result of tracking a session (public fields, as the SDK has).
package com.adjust.sdk;

public class AdjustSessionSuccess {
    public String message;
    public String timestamp;
    public String adid;

    @Override
    public String toString() {
        return "AdjustSessionSuccess{message=" + message + ", timestamp=" + timestamp + ", adid=" + adid + "}";
    }
}
