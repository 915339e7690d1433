// Stand-in for Google Mobile Ads: the result of initializing the SDK (the app reads nothing from it).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
