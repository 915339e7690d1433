/*
 * Shows the details of a Sapa and offers to add it as a via point on the route. newInstance stores
 * the Sapa in the arguments and keeps the callback. A view model built by a custom factory gets
 * the Sapa, two injected dependencies and this dialog as its navigator. The positive button is
 * passed to the view model. Its navigator calls to addViaSapa or dismiss(messageResId) reach the
 * callback and then close the dialog. Because auto dismiss is off, the dialog closes only through
 * those calls or the cancel button.
 */
package com.sysazo.local.bike.presentation.map.sapa

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.sapa.Sapa
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.widget.dialog.DiDialogFragment
import androidx.databinding.DataBindingUtil
import app.databinding.MapSapaDetailDialogBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.util8.configureDialogTheme
import app.util8.getArgumentsOrEmpty as requireArgumentsOrEmpty

class MapSapaDetailDialog private constructor(
    val callback: MapSapaDetailDialogCallback
) : DiDialogFragment(), MapSapaDetailNavigator {

    /**
     * The view model is created lazily, and the first access is binding.setViewModel in
     * onCreateDialog.
     */
    private val viewModel: MapSapaDetailDialogViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure here ends in the exception below, with its cause. That includes a
                // missing Sapa argument or a modelClass that is not MapSapaDetailDialogViewModel.
                val created = runCatching {
                    val direct = kodein.direct
                    val sapa = requireNotNull(requireArgumentsOrEmpty().getParcelable<Sapa>(BUNDLE_KEY_SAPA))
                    modelClass.cast(
                        MapSapaDetailDialogViewModel(sapa, direct.instance(), this@MapSapaDetailDialog, direct.instance())
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        // The provider returns the view model already stored for this fragment if there is one, so
        // the factory runs only when none exists yet.
        ViewModelProvider(this, factory)[MapSapaDetailDialogViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DataBindingUtil.inflate<MapSapaDetailDialogBinding>(LayoutInflater.from(requireContext()), R.layout.dialog_map_sapa_detail, null, false)
        binding.setViewModel(viewModel)

        return MaterialDialog.Builder(requireContext())
            .apply { configureDialogTheme() }
            .customView(binding.root, false)
            .title(viewModel.sapa.name)
            .positiveText(R.string.sapa_detail_add_via)
            // the dialog is closed by the navigator callbacks or the cancel button
            .autoDismiss(false)
            .onPositive { _, _ -> viewModel.onClickAddViaSapa() }
            .negativeText(R.string.cancel)
            .onNegative { _, _ -> dismiss() }
            .build()
    }

    /**
     * The callback gets the location before the dialog closes.
     */
    override fun addViaSapa(sapa: RouteResultLocation) {
        callback.onClickAddViaSapa(sapa)
        dismiss()
    }

    /**
     * A null id closes the dialog with no snackbar; otherwise the callback shows the message
     * first.
     */
    override fun dismiss(messageResId: Int?) {
        messageResId?.let(callback::snack)
        // This calls the no-argument DialogFragment.dismiss overload, not this method again.
        dismiss()
    }

    companion object {

        private const val BUNDLE_KEY_SAPA = "BUNDLE_KEY_SAPA"

        fun newInstance(data: Sapa, callback: MapSapaDetailDialogCallback): MapSapaDetailDialog {
            return MapSapaDetailDialog(callback).apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_SAPA, data)
                }
            }
        }
    }
}
