/*
 * Backs the traffic map controls by holding the area mode and seek bar position as observable
 * fields and forwarding clicks to one optional listener. The area button acts by isWholeArea: it
 * shows area selection when the whole area is active and returns to the whole area otherwise.
 * Without a real base date, seek bar changes below REAL_TIME_INDEX are snapped back instead of
 * reaching the listener. Until setListener is called, every listener call is skipped.
 */
package com.sysazo.local.bike.presentation.trafficmap.widget

import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

class TrafficMapPartsViewModel : ViewModel() {

    val isWholeArea: ObservableBoolean = ObservableBoolean(true)
    /**
     * Starts at REAL_TIME_INDEX, and initProgressPosition resets it to that value, which is 4.
     */
    val progress = ObservableInt(REAL_TIME_INDEX)

    private var listener: TrafficMapPartsViewListener? = null

    fun onClickSelectArea() {
        if (isWholeArea.get()) {
            listener?.showSelectAreaDialog()
        } else {
            listener?.backToWholeArea()
        }
    }

    fun onClickChangeBaseDate() {
        listener?.showChangeBaseDateDialog()
    }

    fun onClickCurrentButton() {
        listener?.onClickCurrentButton()
    }

    fun setListener(listener: TrafficMapPartsViewListener) {
        this.listener = listener
    }

    fun onSetAreaCode(isWholeArea: Boolean) {
        this.isWholeArea.set(isWholeArea)
    }

    fun onProgressChanged(view: View, isBaseDateReal: Boolean, fromUser: Boolean) {
        if (view is AppCompatSeekBar) {
            val progress = view.progress
            // Without a real base date, positions before REAL_TIME_INDEX are snapped back to it
            if (!isBaseDateReal && progress < REAL_TIME_INDEX) {
                view.progress = REAL_TIME_INDEX
                return
            }
            listener?.changeTargetTime(progress, fromUser)
        }
    }

    fun initProgressPosition() {
        progress.set(REAL_TIME_INDEX)
    }
}
