// Stand-in for the Adjust SDK v4: the result of tracking a session (public fields, as the SDK has).
package com.adjust.sdk;

public class AdjustSessionFailure {
    public String message;
    public String timestamp;
    public String adid;
    public boolean willRetry;

    @Override
    public String toString() {
        return "AdjustSessionFailure{message=" + message + ", timestamp=" + timestamp + ", adid=" + adid + ", willRetry=" + willRetry + "}";
    }
}
