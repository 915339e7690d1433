/*
 * Runs the delete-history screen. It binds its view model to the layout, adds list dividers, and
 * acts as that view model's navigator, so the view model's requests for a confirm dialog, a
 * snackbar, going back or a folder refresh are carried out here. Menu taps are dropped while a
 * search is loading.
 */
package com.sysazo.local.bike.presentation.deletehistory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.SearchStatus
import app.databinding.DeleteHistoryBinding
import com.sysazo.local.bike.presentation.DiFragment
import org.kodein.di.generic.instance
import app.util8.ViewModelFactories.provideViewModelWithKodein
import recyclerview.DividerDecoration
import app.util8.configureDialogTheme
import app.util8.popBackStackInternal
import app.util8.snack
import app.resource.viewBinding

class DeleteHistoryFragment : DiFragment(R.layout.fragment_delete_history), DeleteHistoryNavigator {

    private val binding: DeleteHistoryBinding by viewBinding()
    /**
     * The view model gets this fragment as its third argument, which is how its navigator calls
     * reach this class.
     */
    private val viewModel by provideViewModelWithKodein { DeleteHistoryViewModel(instance(), instance(), this@DeleteHistoryFragment) }
    private val rootActivityViewModel by activityViewModels<RootViewModel>()

    override fun getScreenNameResId(): Int =
        R.string.label_delete_history

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the layout's data-binding expressions access to the view model.
        binding.viewModel = viewModel

        // 区切り線を追加
        binding.recyclerView.addItemDecoration(DividerDecoration(requireContext(), R.dimen.divider_padding_left))
    }

    override fun selectedMenuItem(menuId: Int) {
        when {
            // The branches are checked in order, so a tap during loading is ignored even for
            // select-all. Any other menu id does nothing.
            viewModel.searchStatus.get() == SearchStatus.Loading -> {
                // 読み込み中の場合は操作できない
                return
            }
            menuId == R.id.menu_action_select_all -> {
                // 全選択
                viewModel.selectAll()
            }
        }
    }

    override fun showDeleteConfirmDialog(accept: () -> (Unit)) {
        // 確認ダイアログを表示
        context?.let {
            MaterialDialog.Builder(it).apply {
                configureDialogTheme()
                title(R.string.setting_delete_history_dialog_title)
                content(R.string.setting_delete_history_dialog_message)
                positiveText(R.string.ok)
                negativeText(R.string.cancel)
                // Only the positive button runs accept. Cancel or dismissing the dialog skips it.
                onPositive { _, _ -> accept.invoke() }
            }.show()
        }
    }

    override fun backPage() {
        popBackStackInternal()
    }

    override fun sync() {
        // Goes through the activity-scoped view model, so the refresh reaches state shared beyond
        // this fragment.
        rootActivityViewModel.refreshMyFolders()
    }

    override fun snack(messageResId: Int) {
        view.snack(messageResId)
    }
}
