/*
 * Shows one traffic congestion item in a Material dialog. newInstance stores the item in the
 * fragment's arguments, the lazy data property reads it back, and onCreateDialog binds it into an
 * inflated layout that becomes the dialog's custom view. Create the fragment through newInstance,
 * because data fails when the argument is missing.
 */
package com.sysazo.local.bike.presentation.map.trafficcongestion

import androidx.databinding.DataBindingUtil
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.DialogFragment

import app.databinding.TrafficCongestionBinding
import app.util8.configureDialogTheme

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem

class MapTrafficCongestionDialog : DialogFragment() {

    companion object {
        private const val BUNDLE_KEY_TRAFFIC_CONGESTION_DATA = "BUNDLE_KEY_TRAFFIC_CONGESTION_DATA"

        fun newInstance(data: TrafficCongestionItem): MapTrafficCongestionDialog = MapTrafficCongestionDialog().apply {
            arguments = Bundle().apply {
                putParcelable(BUNDLE_KEY_TRAFFIC_CONGESTION_DATA, data)
            }
        }
    }

    /**
     * Read on first access, which happens in onCreateDialog; requireNotNull throws
     * IllegalArgumentException if either the arguments or the parcelable is null.
     */
    private val data by lazy {
        requireNotNull(arguments?.getParcelable<TrafficCongestionItem>(BUNDLE_KEY_TRAFFIC_CONGESTION_DATA))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the dialog hosts the view; the true passed to customView
        // wraps it in a scroll view.
        val binding = DataBindingUtil.inflate<TrafficCongestionBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_map_traffic_congestion,
            null,
            false,
        ).apply {
            setItem(data)
        }
        val builder = MaterialDialog.Builder(requireContext())
        builder.configureDialogTheme()
        return builder
            .title(getString(R.string.map_traffic_congestion_dialog_title))
            .customView(binding.root, true)
            .positiveText(R.string.close)
            .build()
    }
}
