/*
 * Holds the state for a stream view: a refreshing flag, a request signal, and the latest error and
 * bitmap result as state flows.
 */
package app.map.ui2

import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import guide.via.GuidanceViewModelBase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class StreamViewModel : GuidanceViewModelBase() {
    val refreshing = ObservableBoolean(false)
    /**
     * One buffer slot lets tryEmit succeed without suspending while a collector is busy; when that
     * slot is already full, tryEmit returns false.
     */
    val requestChannel =
        MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val requestFlow = requestChannel.asSharedFlow()
    val errorState = MutableStateFlow<Throwable?>(null)
    val errorFlow = errorState.asStateFlow()
    val resultState = MutableStateFlow<Bitmap?>(null)
    val resultFlow = resultState.asStateFlow()
}
