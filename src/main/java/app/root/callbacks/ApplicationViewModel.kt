/*
 * An AndroidViewModel holding the BikeApplication, its creation time in epoch milliseconds, and a
 * nullable loader that starts unset.
 */
package app.root.callbacks

import androidx.lifecycle.AndroidViewModel
import app.loading.Loader
import com.sysazo.local.bike.BikeApplication

class ApplicationViewModel(application: BikeApplication) : AndroidViewModel(application) {
    val application = application
    val createdAt = System.currentTimeMillis()
    var loader: Loader? = null
}
