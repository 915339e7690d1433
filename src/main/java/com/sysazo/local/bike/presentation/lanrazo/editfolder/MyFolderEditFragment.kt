/*
 * Shows the screen for editing one saved folder, whose MyFolderEditViewModel is built from the
 * navigation arguments and given this fragment as its navigator. The view model calls back through
 * MyFolderEditNavigator to open the type and icon pickers, navigate, show snackbars and pop the
 * back stack. The type picker is a child dialog whose result comes back through a fragment result
 * listener set up in onViewCreated. The icon picker and the delete confirmation are
 * MaterialDialogs whose OK buttons call back directly. Toolbar menu selections arrive as a flow
 * collected against the view lifecycle.
 */
package com.sysazo.local.bike.presentation.lanrazo.editfolder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.forEach
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.myfolder.MyFolderType
import app.databinding.SelectFolderIconDialogBinding as DialogSelectFolderIconBinding
import app.databinding.MyFolderEditBinding as FragmentMyFolderEditBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.lanrazo.selectfoldertypedialog.MyFolderSelectTypeDialog
import app.resource.viewBinding
import kotlinx.coroutines.flow.onEach
import org.kodein.di.generic.instance
import app.util8.configureDialogTheme
import app.util8.getArgumentsOrEmpty
import app.util8.launchInRepeatOnLifecycle
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.ViewModelFactories.provideViewModelWithKodein
import app.util8.showSafely as showDialog
import app.util8.snack

class MyFolderEditFragment : DiFragment(R.layout.fragment_my_folder_edit),
    OnContentsPageHandler,
    MyFolderEditNavigator {

    /**
     * Built lazily on first access; folderId and fromType are each read by parsing the same
     * argument bundle.
     */
    private val viewModel: MyFolderEditViewModel by provideViewModelWithKodein {
        MyFolderEditViewModel(
            folderId = MyFolderEditFragmentArgs.fromBundle(getArgumentsOrEmpty()).folderId,
            fromType = MyFolderEditFragmentArgs.fromBundle(getArgumentsOrEmpty()).fromType,
            useCase = instance(),
            memberUseCase = instance(),
            navigator = this@MyFolderEditFragment,
        )
    }

    private val binding: FragmentMyFolderEditBinding by viewBinding()

    @StringRes
    override fun getScreenNameResId(): Int = R.string.label_my_spot_my_folder_edit

    override fun canShowInDriving(): Boolean = false

    override fun backPage() {
        popBackStackInternal()
    }

    /**
     * Both observers are tied to viewLifecycleOwner, which exists only once the view is created,
     * so they are set up here and not in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        observeFragmentResult()
        observeEvent()
    }

    private fun observeFragmentResult() {
        // Listens on childFragmentManager, the same manager showSelectFolderTypeDialog shows the
        // picker in, so a result under this request key reaches this fragment.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_MY_FOLDER_SELECT_TYPE",
            viewLifecycleOwner,
        ) { _, bundle ->
            val selectedType = bundle.getSerializable("RESULT_KEY_MY_FOLDER_SELECTED_TYPE") as MyFolderType
            viewModel.onSelectedFolderType(selectedType)
        }
    }

    private fun observeEvent() {
        viewModel.selectedMenuItemEvent
            .onEach { menuId ->
                when (menuId) {
                    // Any other menu id is ignored here.
                    R.id.menu_action_delete -> showDeleteConfirmDialog()
                }
            }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    private fun showDeleteConfirmDialog() {
        // When the fragment is detached there is no context and no dialog is shown.
        context?.run {
            MaterialDialog.Builder(this)
                .apply {
                    configureDialogTheme()
                    title(R.string.my_folder_delete_confirm_dialog_title)
                    content(R.string.my_spot_select_delete_confirm_dialog_message)
                    positiveText(R.string.ok)
                    // Deletion happens only on OK; Cancel just dismisses the dialog.
                    onPositive { _, _ -> viewModel.deleteFolder() }
                    negativeText(R.string.cancel)
                }
                .build()
                .showDialog()
        }
    }

    override fun showSelectFolderTypeDialog(
        selectedType: MyFolderType,
        unavailableType: MyFolderType?,
    ) {
        MyFolderSelectTypeDialog
            .newInstance(selectedType, unavailableType)
            .show(childFragmentManager, "TAG_MY_FOLDER_SELECT_TYPE")
    }

    override fun showSelectFolderIconDialog(
        @StringRes stringResId: Int,
        select: (MyFolderColor) -> Unit,
    ) {
        // Throws if the view model holds no icon yet; the current icon seeds the dialog's own view
        // model.
        val selected = requireNotNull(viewModel.editFolderIcon.get())
        val dialogViewModel = DialogSelectFolderIconViewModel(selected)
        val dialogBinding = DialogSelectFolderIconBinding.inflate(
            LayoutInflater.from(context),
        )
        dialogBinding.viewModel = dialogViewModel
        // Check every radio button whose label matches the given title
        val selectedTitle = getString(stringResId)
        dialogBinding.radioGroup.forEach { view ->
            val button = view as AppCompatRadioButton
            if (selectedTitle == button.text) {
                button.isChecked = true
            }
        }
        // A detached fragment returns here, so neither the dialog nor select runs.
        val context = context ?: return
        MaterialDialog.Builder(context)
            .apply {
                configureDialogTheme()
                title(R.string.my_folder_icon_edit_title)
                customView(dialogBinding.root, false)
                positiveText(R.string.ok)
                onPositive { dlg, _ ->
                    val checkedId = dialogBinding.radioGroup.checkedRadioButtonId
                    val title = (dlg.view.findViewById<View>(checkedId) as AppCompatRadioButton).text as String
                    // The checked button's label identifies the chosen color
                    val selectedColor = MyFolderColor.values().first { color ->
                        context.getString(color.stringResId) == title
                    }
                    // Only reached on OK, so select never runs on Cancel.
                    select.invoke(selectedColor)
                }
                negativeText(R.string.cancel)
            }
            .build()
            .showDialog()
    }

    override fun showMyFolderList(folderId: String) {
        navigateTo(MyFolderEditFragmentDirections.toMyFolderList(folderId))
    }

    override fun snack(@StringRes messageResId: Int) {
        view.snack(messageResId)
    }

    override fun popBackStackInternalInclusive(destinationId: Int?) {
        popBackStackInternal(destinationId, true)
    }
}
