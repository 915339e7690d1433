/*
 * Creates the holder ViewModel through its no-argument constructor by reflection, and wraps any
 * reflective, construction or class-mismatch failure in IllegalArgumentException that keeps the
 * cause.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map.ui2.NaviPartsHolderViewModel

class PlainViewModelFactoryB : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return try {
            modelClass.cast(
                NaviPartsHolderViewModel::class.java.newInstance()
            )
        } catch (ex: Throwable) {
            throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", ex)
        }
    }
}
