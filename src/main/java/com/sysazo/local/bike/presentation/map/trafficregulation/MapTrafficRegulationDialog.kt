/*
 * Shows one traffic regulation item in a Material dialog. newInstance puts the item into the
 * fragment arguments, the lazy data property reads it back, and onCreateDialog binds it into an
 * inflated layout. The dialog title and icon are also taken from the item.
 */
package com.sysazo.local.bike.presentation.map.trafficregulation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem
import androidx.databinding.DataBindingUtil
import app.databinding.TrafficRegulationBindingBase
import app.util8.configureDialogTheme

class MapTrafficRegulationDialog : DialogFragment() {

    companion object {
        private const val BUNDLE_KEY_TRAFFIC_REGULATION_DATA = "BUNDLE_KEY_TRAFFIC_REGULATION_DATA"

        fun newInstance(data: TrafficRegulationItem): MapTrafficRegulationDialog {
            return MapTrafficRegulationDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_TRAFFIC_REGULATION_DATA, data)
                }
            }
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException on first access when the fragment was not
     * built through newInstance, because then no item is stored under the key.
     */
    private val data: TrafficRegulationItem by lazy {
        requireNotNull(arguments?.getParcelable<TrafficRegulationItem>(BUNDLE_KEY_TRAFFIC_REGULATION_DATA))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // The parent is null because the dialog, not a container, owns the inflated root view.
        val binding = DataBindingUtil.inflate<TrafficRegulationBindingBase>(LayoutInflater.from(context), R.layout.dialog_map_traffic_regulation, null, false)
        binding.setItem(data)
        return MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            // When regulation is null, the generic traffic dialog title from resources is shown
            // instead.
            title(data.regulation ?: getString(R.string.map_traffic_dialog_title))
            // No icon is set when the item yields no regulation type.
            data.trafficRegulationType()?.let { type ->
                iconRes(type.iconResId)
            }
            // The true flag makes MaterialDialog wrap the custom view in a scroll view.
            customView(binding.root, true)
            positiveText(R.string.close)
        }.build()
    }
}
