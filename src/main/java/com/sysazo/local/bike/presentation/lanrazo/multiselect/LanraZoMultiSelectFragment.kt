/*
 * Hosts a multi-select list screen whose logic lives in a view model, and acts as that view
 * model's navigator for dialogs, snackbars and going back. The view model is built lazily on first
 * access from the select type and folder id in the fragment arguments, plus two use cases resolved
 * through Kodein. onViewCreated binds the view model to the layout, adds list dividers and then
 * has it set up the adapter. Dialog results go back to the view model through the lambdas it
 * passes in.
 */
package com.sysazo.local.bike.presentation.lanrazo.multiselect

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem
import app.databinding.LanraZoMultiSelectBinding as FragmentLanraZoMultiSelectBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectDialog
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectType
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import org.kodein.di.direct
import org.kodein.di.generic.instance
import recyclerview.DividerDecoration
import app.util8.configureDialogTheme
import app.util8.getArgumentsOrEmpty
import app.util8.popBackStackInternal
import app.util8.show
import app.util8.snack
import app.resource.viewBinding

internal class LanraZoMultiSelectFragment : DiFragment(R.layout.fragment_my_spot_multi_select),
    LanraZoMultiSelectNavigator {

    private val binding: FragmentLanraZoMultiSelectBinding by viewBinding()
    /**
     * Lazy, so it is first created in onViewCreated and then reused.
     */
    private val viewModel: LanraZoMultiSelectViewModel by lazy {
        // Creates the view model from the fragment arguments and dependencies resolved through Kodein
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure here, such as bad arguments, a missing binding or a failed cast, is
                // rethrown as IllegalArgumentException with the cause attached.
                return runCatching {
                    val direct = kodein.direct
                    val args = LanraZoMultiSelectFragmentArgs.fromBundle(getArgumentsOrEmpty())
                    val (type, folderId) = args.selectType to args.folderId
                    // The cast succeeds only when the requested class is
                    // LanraZoMultiSelectViewModel, the only class asked for below.
                    modelClass.cast(
                        LanraZoMultiSelectViewModel(
                            type,
                            folderId,
                            direct.instance<MyDataUseCase>(),
                            direct.instance<MemberUseCase>(),
                            this@LanraZoMultiSelectFragment
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // The view model is stored in this fragment's own store, which onDestroy clears.
        ViewModelProvider(this, factory)[LanraZoMultiSelectViewModel::class.java]
    }

    override fun getScreenNameResId(): Int {
        return R.string.label_my_spot_multi_select
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is assigned first so that layout expressions have it before setUpAdapter
        // changes any bound state.
        binding.viewModel = viewModel
        binding.selectionList.addItemDecoration(
            DividerDecoration(requireContext(), R.dimen.list_item_keyline)
        )
        viewModel.setUpAdapter()
    }

    override fun onDestroy() {
        // The view models in this store hold this instance as navigator, so they end with it.
        viewModelStore.clear()
        super.onDestroy()
    }

    override fun backPage() {
        popBackStackInternal()
    }

    override fun showDeleteConfirmDialog(accept: () -> Unit) {
        // If the fragment has no context, no dialog is shown and accept is never called.
        context?.let { context ->
            val dialog = MaterialDialog.Builder(context).apply {
                configureDialogTheme()
                title(R.string.my_spot_select_delete_confirm_dialog_title)
                content(R.string.my_spot_select_delete_confirm_dialog_message)
                positiveText(R.string.ok)
                // accept runs only on the positive button.
                onPositive { _, _ ->
                    accept()
                }
            }
            // The cancel button has no handler, so it only closes the dialog.
            dialog.negativeText(R.string.cancel).build().show()
        }
    }

    /**
     * The folder dialog gets folderId and the edit-folder title; select runs once for each folder
     * the dialog reports through moveFolder.
     */
    override fun showSelectFolderDialog(folderId: String, select: (MyFolderFolderItem) -> Unit) {
        val dialog = MyFolderSelectDialog.newInstance(
            folderId,
            MyFolderSelectType.EDIT_FOLDER.titleResId,
            object : MyFolderSelectDialog.MyFolderSelectDialogCallback {
                override fun moveFolder(myFolder: MyFolderFolderItem) {
                    select.invoke(myFolder)
                }
            }
        )
        dialog.show(this)
    }

    override fun snack(@StringRes messageResId: Int) {
        // Shows the message on the fragment's current root view.
        view.snack(messageResId)
    }

}
