/*
 * Data binding adapters for the Sapa detail layout. One fills a container with a row for each
 * facility id it recognises. The other builds the arrival text from a Sapa's date and time.
 */
@file:JvmName("MapSapaDetailDialogKt")

package com.sysazo.local.bike.presentation.map.sapa

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.ui.binding.setArriveAtTime
import app.ui.binding.setDuration
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.sapa.Sapa
import com.sysazo.local.bike.data.sapa.SapaFacilities
import app.databinding.IndexedTextBinding as ItemSapaFacilityBinding

@BindingAdapter("app:facilityIdList")
fun setFacilities(baseViewGroup: ViewGroup, facilityIdList: List<Int>?) {
    // A null list adds nothing, and ids that findById does not know are dropped. Rows are added
    // after any children already present, and none are removed.
    facilityIdList?.mapNotNull { SapaFacilities.findById(it) }?.forEach { facility ->
        ItemSapaFacilityBinding.inflate(LayoutInflater.from(baseViewGroup.context)).run {
            // The icon resource goes into the binding's count variable.
            setCount(facility.iconRes)
            setLabel(baseViewGroup.context.getString(facility.nameRes))
            baseViewGroup.addView(root)
        }
    }
}

@BindingAdapter("app:sapaArrivalTime")
fun setSapaArrivalTime(textView: TextView, sapa: Sapa) {
    // Each helper replaces the text view's text. Its result is captured after each call, before
    // the next call overwrites it, and both results go into the format string.
    textView.setArriveAtTime(sapa.date)
    val arrivalTime = textView.text
    textView.setDuration(sapa.time)
    val duration = textView.text
    textView.text = textView.resources.getString(R.string.sapa_detail_arrival_time, arrivalTime, duration)
}
