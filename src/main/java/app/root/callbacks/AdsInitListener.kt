/*
 * Receives the ads SDK's initialization-complete callback and ignores the reported status
 * entirely.
 */
package app.root.callbacks

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) { }
}
