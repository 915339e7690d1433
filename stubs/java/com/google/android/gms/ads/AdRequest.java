// Stand-in for Google Mobile Ads: an ad request (no targeting is used by the app).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdRequest {
    /** The SDK's error code for "no ad to show". */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(@NonNull Builder builder) {
    }

    public static class Builder {
        @NonNull
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
