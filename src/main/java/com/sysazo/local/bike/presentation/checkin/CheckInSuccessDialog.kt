/*
 * Shows a full-screen, transparent check-in success dialog that closes itself after ten seconds
 * unless the user touches its content. The spot data goes from newInstance through the arguments
 * bundle into a fragment-scoped view model, which data binding reads along with the current
 * orientation. The view model calls back through the navigator interface when the close button is
 * clicked. A Timer started in onCreateView dismisses the dialog, and the first content touch or
 * onDestroyView cancels it.
 */
package com.sysazo.local.bike.presentation.checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.data.travel.rally.CheckedInSpotData
import com.sysazo.local.bike.presentation.widget.dialog.DiDialogFragment
import app.databinding.CheckInSuccessDialogBinding
import java.util.Timer
import java.util.TimerTask

class CheckInSuccessDialog : DiDialogFragment(), CheckInSuccessDialogNavigator {

    private lateinit var viewModel: CheckInSuccessDialogViewModel

    /**
     * Set in onCreateView; null until the view has been created.
     */
    private var closeTimer: Timer? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.apply {
            val params = window?.attributes
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes = params
        }
    }

    override fun onClickCloseButton() {
        dismiss()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        viewModel.orientation.set(newConfig.orientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    // The safe cast yields null when the argument is missing or is not a
                    // CheckedInSpotData.
                    val data =
                        arguments?.getSerializable(BUNDLE_KEY_DIALOG_RALLY_DATA) as? CheckedInSpotData
                    // cast throws if the requested class is not CheckInSuccessDialogViewModel;
                    // that and any other failure is rethrown as IllegalArgumentException.
                    modelClass.cast(
                        CheckInSuccessDialogViewModel(this@CheckInSuccessDialog, data)
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // The provider keeps the instance in this fragment's scope, so the factory runs only when
        // no stored view model exists.
        viewModel = ViewModelProvider(this, factory)[CheckInSuccessDialogViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = Dialog(requireContext(), theme).apply {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: CheckInSuccessDialogBinding = CheckInSuccessDialogBinding.inflate(inflater, container, false).apply {
            viewModel = this@CheckInSuccessDialog.viewModel
            // Touching the content stops the automatic close
            scrollContainer.setOnTouchListener { view, event ->
                closeTimer?.cancel()
                // Removing the listener means only the first touch is handled, and returning false
                // leaves the event unconsumed so scrolling still works.
                view.setOnTouchListener(null)
                false
            }
        }

        viewModel.apply {
            orientation.set(resources.configuration.orientation)
        }

        closeTimer = Timer(false).apply {
            // Both delay and period are DISPLAY_TIME (10000 ms, ten seconds), but the task cancels
            // itself after its first run, so the dismissal happens once.
            schedule(object : TimerTask() {
                override fun run() {
                    // The timer thread cannot touch views, so dismiss is posted to the UI thread;
                    // with no activity attached, nothing is dismissed.
                    activity?.runOnUiThread {
                        dismiss()
                    }
                    cancel()
                }
            }, DISPLAY_TIME, DISPLAY_TIME)
        }

        return binding.root
    }

    override fun onDestroyView() {
        closeTimer?.cancel()
        super.onDestroyView()
    }

    companion object {
        const val TAG = "CheckInSuccessDialogFragment"
        private const val BUNDLE_KEY_DIALOG_RALLY_DATA = "bundle_key_dialog_rally_data"
        private const val DISPLAY_TIME = 10000L
        /**
         * Passing the data through arguments lets it be read again when the fragment is recreated.
         */
        fun newInstance(data: CheckedInSpotData) = CheckInSuccessDialog().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_DIALOG_RALLY_DATA, data)
            }
        }
    }
}
