/*
 * Full-screen dialog that lets the user pick a MyFolderType and hands it back to the parent
 * fragment manager as a fragment result. newInstance stores a preselected type and an optional
 * unavailable type in the arguments, and onViewCreated reads them into the binding, attaches the
 * view model and starts observing. A type choice is posted under REQUEST_KEY_MY_FOLDER_SELECT_TYPE
 * and then dismisses the dialog; a toolbar navigation click only dismisses it.
 */
package com.sysazo.local.bike.presentation.lanrazo.selectfoldertypedialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.databinding.MyFolderSelectTypeBinding
import app.resource.viewBinding
import app.util8.getArgumentsOrEmpty
import app.util8.launchInRepeatOnLifecycle

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.presentation.widget.dialog.DiDialogFragment

import kotlinx.coroutines.flow.onEach

import org.kodein.di.KodeinAware
import org.kodein.di.direct

class MyFolderSelectTypeDialog : DiDialogFragment(R.layout.dialog_my_folder_type_select) {

    private val binding by viewBinding<MyFolderSelectTypeBinding>()
    /**
     * Created lazily on first access, which is the binding assignment in onViewCreated. The
     * provider keeps the instance in this fragment's store, so the factory runs only when no
     * instance is stored yet.
     */
    private val viewModel by lazy {
        val kodeinAware = this as KodeinAware
        // Creates the view model after resolving the Kodein container; a failed creation is rethrown with its cause
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    kodeinAware.kodein.direct
                    modelClass.cast(MyFolderSelectTypeDialogViewModel())
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
        ViewModelProvider(this, factory).get(MyFolderSelectTypeDialogViewModel::class.java)
    }

    private fun observeEvent() {
        // Collection is tied to viewLifecycleOwner, so this must run only after the view exists,
        // as it does from onViewCreated.
        viewModel.navigationIconClickEvent.onEach { dismiss() }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        // A listener registered on the parent manager for REQUEST_KEY_MY_FOLDER_SELECT_TYPE
        // receives the type under RESULT_KEY_MY_FOLDER_SELECTED_TYPE, and then the dialog closes.
        viewModel.selectTypeEvent.onEach { type ->
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY_MY_FOLDER_SELECT_TYPE,
                bundleOf(RESULT_KEY_MY_FOLDER_SELECTED_TYPE to type)
            )
            dismiss()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // A missing argument, or one that is not a MyFolderType, gives null through the safe cast;
        // an unavailableType passed as null also reads back as null.
        binding.folderType = getArgumentsOrEmpty().getParcelable<Parcelable>(BUNDLE_KEY_MY_FOLDER_DEFAULT_SELECTED_TYPE) as? MyFolderType
        binding.originalFolderType = getArgumentsOrEmpty().getParcelable<Parcelable>(BUNDLE_KEY_MY_FOLDER_UNAVAILABLE_TYPE) as? MyFolderType
        // The dialog is null when the fragment is not shown as a dialog. The window is stretched
        // to full size and made transparent, so only the layout's own content is visible.
        dialog?.let { dialog ->
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        observeEvent()
    }

    companion object {
        const val TAG = "TAG_MY_FOLDER_SELECT_TYPE"
        const val REQUEST_KEY_MY_FOLDER_SELECT_TYPE = "REQUEST_KEY_MY_FOLDER_SELECT_TYPE"
        const val RESULT_KEY_MY_FOLDER_SELECTED_TYPE = "RESULT_KEY_MY_FOLDER_SELECTED_TYPE"
        private const val BUNDLE_KEY_MY_FOLDER_DEFAULT_SELECTED_TYPE = "BUNDLE_KEY_MY_FOLDER_DEFAULT_SELECTED_TYPE"
        private const val BUNDLE_KEY_MY_FOLDER_UNAVAILABLE_TYPE = "BUNDLE_KEY_MY_FOLDER_UNAVAILABLE_TYPE"
        fun newInstance(selectedType: MyFolderType, unavailableType: MyFolderType?) = MyFolderSelectTypeDialog().apply {
            arguments = Bundle().apply {
                putParcelable(BUNDLE_KEY_MY_FOLDER_DEFAULT_SELECTED_TYPE, selectedType)
                putParcelable(BUNDLE_KEY_MY_FOLDER_UNAVAILABLE_TYPE, unavailableType)
            }
        }
    }
}
