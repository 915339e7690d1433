/*
 * Dialog that takes one spot and reports back which route role was chosen for it, using the
 * fragment result API. newInstance stores the spot and an optional request key in the arguments.
 * onCreateDialog binds the layout to the view model and starts watching that view model's two
 * flows. A selection posts a bundle with the chosen type and the original spot under the request
 * key, then dismisses the dialog. A cancel only dismisses it. The companion getters let the
 * receiver read both values back out of that bundle.
 */
package com.sysazo.local.bike.presentation.widget.dialog.routespot

import com.sysazo.local.bike.R
import androidx.databinding.DataBindingUtil
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.presentation.widget.dialog.DiDialogFragment
import app.databinding.SelectRouteSpotBinding
import kotlinx.coroutines.flow.onEach
import app.util8.configureDialogTheme
import app.util8.getArgumentsOrEmpty
import app.util8.launchInRepeatOnLifecycle

class SelectRouteSpotDialog : DiDialogFragment() {
    // The factory builds the view model itself and rejects a requested type it cannot be cast to
    private val viewModel: SelectRouteSpotViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching { modelClass.cast(SelectRouteSpotViewModel()) }
                    .getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        })[SelectRouteSpotViewModel::class.java]
    }

    /**
     * The binding is inflated with no parent and passed to MaterialDialog as its custom view, and
     * the true flag wraps it in a scroll view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogRouteSpotBinding = DataBindingUtil.inflate<SelectRouteSpotBinding>(
            LayoutInflater.from(requireContext()), R.layout.dialog_select_route_spot, null, false
        ).apply {
            // Qualified: inside apply, a bare viewModel is the binding's own (still null) field.
            setViewModel(this@SelectRouteSpotDialog.viewModel)
        }
        observeViewModelEvent()

        return MaterialDialog.Builder(requireContext())
            .apply { configureDialogTheme() }
            .customView(dialogRouteSpotBinding.root, true)
            .build()
    }

    private fun observeViewModelEvent() {
        // On API 33 and later the typed getParcelable is used. Older levels use the deprecated
        // untyped call with a safe cast, so a missing or wrongly typed value becomes null.
        val selectedRouteSpot = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getArgumentsOrEmpty().getParcelable(RESULT_KEY_SELECT_ROUTE_SPOT_DATA, Spot::class.java)
        } else {
            @Suppress("DEPRECATION")
            getArgumentsOrEmpty().getParcelable<Parcelable>(RESULT_KEY_SELECT_ROUTE_SPOT_DATA)
                as? Spot
        }
        // When newInstance got no request key, putString stored null here, so the shared default
        // key is used.
        val requestKey = getArgumentsOrEmpty().getString(BUNDLE_KEY_REQUEST_KEY)
            ?: REQUEST_KEY_SELECT_ROUTE_SPOT_DIALOG
        viewModel.selectRouteSpot
            .onEach {
                // The spot is read once, before collection starts, so every result carries that
                // same spot. It is null if the arguments lacked it.
                val resultBundle = bundleOf(
                    RESULT_KEY_SELECT_ROUTE_SPOT_TYPE to it,
                    RESULT_KEY_SELECT_ROUTE_SPOT_DATA to selectedRouteSpot,
                )
                // The receiver must listen on the parent fragment manager with this same key to
                // get the result.
                parentFragmentManager.setFragmentResult(requestKey, resultBundle)
                dismiss()
            }
            .launchInRepeatOnLifecycle(this)

        viewModel.cancel
            .onEach {
                dismiss()
            }
            .launchInRepeatOnLifecycle(this)
    }

    companion object {
        const val REQUEST_KEY_SELECT_ROUTE_SPOT_DIALOG =
            "REQUEST_KEY_SELECT_ROUTE_SPOT_DIALOG"
        private const val BUNDLE_KEY_REQUEST_KEY = "BUNDLE_KEY_REQUEST_KEY"
        private const val RESULT_KEY_SELECT_ROUTE_SPOT_TYPE =
            "RESULT_KEY_SELECT_ROUTE_SPOT_TYPE"
        private const val RESULT_KEY_SELECT_ROUTE_SPOT_DATA =
            "RESULT_KEY_SELECT_ROUTE_SPOT_DATA"

        fun newInstance(
            spot: Spot,
            requestKey: String? = null
        ) = SelectRouteSpotDialog().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_KEY_REQUEST_KEY, requestKey)
                putParcelable(RESULT_KEY_SELECT_ROUTE_SPOT_DATA, spot)
            }
        }

        /**
         * Reads the spot back from a result bundle. It returns null when the spot is absent or is
         * not a Spot.
         */
        fun getRouteSpotFromBundle(bundle: Bundle): Spot? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(RESULT_KEY_SELECT_ROUTE_SPOT_DATA, Spot::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(RESULT_KEY_SELECT_ROUTE_SPOT_DATA) as? Spot
            }
        }

        /**
         * bundleOf stores an enum as a Serializable, so the type is read back with
         * getSerializable.
         */
        fun getRouteSpotTypeFromBundle(bundle: Bundle): SelectRouteSpotType? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(RESULT_KEY_SELECT_ROUTE_SPOT_TYPE, SelectRouteSpotType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(RESULT_KEY_SELECT_ROUTE_SPOT_TYPE) as? SelectRouteSpotType
            }
        }
    }
}
