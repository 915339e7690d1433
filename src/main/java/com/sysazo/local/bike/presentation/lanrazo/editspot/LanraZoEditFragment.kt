/*
 * Edit screen for a saved spot. It builds its view model from the spot in the navigation arguments
 * and a Kodein-resolved dependency, and passes itself in as the navigator so the view model can
 * call back for dialogs, snackbars and back navigation. In onViewCreated the binding gets the view
 * model, and the name field gets a listener that shows or hides the keyboard. A toolbar delete tap
 * goes to the view model, which can then ask for a confirmation dialog. The folder dialog hands
 * the chosen folder back through a callback.
 */
package com.sysazo.local.bike.presentation.lanrazo.editspot

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem
import app.databinding.LanraZoEditBinding as FragmentLanraZoEditBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectDialog
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectType
import app.util8.ViewModelFactories.provideViewModelWithKodein
import androidx.navigation.fragment.findNavController as findNavigator
import org.kodein.di.generic.instance
import app.util8.configureDialogTheme
import app.util8.getArgumentsOrEmpty
import app.util8.show
import app.util8.snack
import app.resource.viewBinding

class LanraZoEditFragment :
    DiFragment(R.layout.fragment_my_spot_edit),
    LanraZoEditNavigator,
    OnContentsPageHandler {

    private val binding: FragmentLanraZoEditBinding by viewBinding()

    /**
     * The spot being edited comes from the navigation arguments. The fragment itself is passed as
     * the LanraZoEditNavigator.
     */
    private val viewModel: LanraZoEditViewModel by provideViewModelWithKodein {
        // The middle argument, instance(), is resolved from the Kodein container by its expected
        // type.
        LanraZoEditViewModel(
            LanraZoEditFragmentArgs.fromBundle(getArgumentsOrEmpty()).lanraZo,
            instance(),
            this@LanraZoEditFragment,
        )
    }

    override fun getScreenNameResId(): Int =
        R.string.label_my_spot_edit

    override fun canShowInDriving(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the view model here lets the layout's data-binding expressions reach it once the
        // view exists.
        binding.viewModel = viewModel
        // The listener is a property initialised at construction, so it is already set here even
        // though it is declared further down.
        binding.nameInput.onFocusChangeListener = focusChangeListener
    }

    override fun selectedMenuItem(menuId: Int) {
        // Only the delete item is handled; any other menu id is ignored.
        when (menuId) {
            R.id.menu_action_delete -> viewModel.onClickDelete()
        }
    }

    override fun showDeleteConfirmDialog(accept: () -> Unit) {
        // With no context, for example after the fragment is detached, no dialog is shown and
        // accept never runs.
        context?.let { context ->
            val builder = MaterialDialog.Builder(context)
            builder.configureDialogTheme()
            builder.title(R.string.delete_my_spot_conrifm_title)
            builder.content(R.string.delete_my_spot_confirm_message)
            builder.positiveText(R.string.ok)
            // accept runs only on the positive button; the cancel button just dismisses the
            // dialog.
            builder.onPositive { _, _ -> accept() }
            builder.negativeText(R.string.cancel).build().show()
        }
    }

    // Shows the soft keyboard when the view gains focus and hides it when focus is lost
    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (hasFocus) {
            view.requestFocus()
            inputMethodManager.showSoftInput(view, 0)
        } else {
            view.clearFocus()
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with a forced request.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun showSelectFolderDialog(folderId: String, select: (MyFolderFolderItem) -> Unit) {
        // The dialog starts from the current folder id and uses the edit-folder title; its
        // moveFolder callback just forwards the picked folder to select.
        MyFolderSelectDialog.newInstance(
            folderId,
            MyFolderSelectType.EDIT_FOLDER.titleResId,
            object : MyFolderSelectDialog.MyFolderSelectDialogCallback {
                override fun moveFolder(myFolder: MyFolderFolderItem) {
                    select(myFolder)
                }
            },
        ).show(this)
    }

    override fun snack(messageResId: Int) {
        view.snack(messageResId)
    }

    override fun backPage() {
        // navigateUp returns to the previous destination in the navigation graph.
        findNavigator().navigateUp()
    }
}
