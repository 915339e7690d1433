// Stand-in for the Adjust SDK v4: callback for a deferred deep link; returning true lets the SDK open it.
package com.adjust.sdk;

import android.net.Uri;

public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
