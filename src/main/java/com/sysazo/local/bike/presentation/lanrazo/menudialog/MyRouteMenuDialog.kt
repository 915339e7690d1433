/*
 * Presents a bottom-sheet menu for a route and reports which entry was chosen. Clicks go to the
 * view model, which emits a MyRouteMenuSelectedType on a shared flow. The dialog collects that
 * flow through its view lifecycle owner. EDIT and DELETE are handed to the parent fragment manager
 * as a fragment result under the request key, with the type stored under the result key, and then
 * the sheet is dismissed. CLOSE dismisses without sending any result.
 */
package com.sysazo.local.bike.presentation.lanrazo.menudialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import app.databinding.MyRouteMenuDialogBinding
import com.sysazo.local.bike.widget.BaseBottomSheetDialogFragment
import app.resource.viewBinding
import app.util8.launchInRepeatOnLifecycle
import kotlinx.coroutines.flow.onEach

class MyRouteMenuDialog : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * The parent registers a result listener with this key and reads the chosen enum from the
         * bundle using the result key below.
         */
        const val REQUEST_KEY_MY_ROUTE_MENU_DIALOG = "REQUEST_KEY_MY_ROUTE_MENU_DIALOG"
        const val RESULT_KEY_MY_ROUTE_MENU_SELECTED_TYPE = "RESULT_KEY_MY_ROUTE_MENU_SELECTED_TYPE"

        fun newInstance(): MyRouteMenuDialog {
            return MyRouteMenuDialog()
        }
    }

    private val binding by viewBinding<MyRouteMenuDialogBinding>()

    // The view model is built directly by a factory that only accepts its own type.
    private val viewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass.cast throws for any other requested type; that is rethrown as an
                // IllegalArgumentException with its cause.
                return runCatching { modelClass.cast(MyRouteMenuDialogViewModel()) }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // Scoped to this fragment, so the same view model instance is returned for the dialog's
        // lifetime instead of a new one per access.
        ViewModelProvider(this, factory)[MyRouteMenuDialogViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.my_route_menu_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before collecting so the bound layout can reach the click handlers.
        binding.viewModel = viewModel
        observeEvents()
    }

    private fun observeEvents() {
        viewModel.showEditPageEvent
            .onEach { type ->
                when (type) {
                    MyRouteMenuSelectedType.EDIT, MyRouteMenuSelectedType.DELETE -> {
                        // The result is sent before dismiss so it is queued for the parent even
                        // though this dialog is going away.
                        parentFragmentManager.setFragmentResult(
                            REQUEST_KEY_MY_ROUTE_MENU_DIALOG,
                            bundleOf(RESULT_KEY_MY_ROUTE_MENU_SELECTED_TYPE to type),
                        )
                        dismiss()
                    }

                    MyRouteMenuSelectedType.CLOSE -> {
                        dismiss()
                    }
                }
            }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }
}
