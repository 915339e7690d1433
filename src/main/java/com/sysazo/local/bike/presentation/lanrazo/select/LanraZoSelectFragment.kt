/*
 * Screen for choosing a LanraZo from a folder. Its view model is built by a custom factory from
 * the navigation argument folderId, two use cases resolved through Kodein, and this fragment as
 * navigator. Once the view exists, the fragment binds the view model to the layout, adds list
 * dividers and has the view model set up its adapter. The navigator callbacks become navigation
 * actions, a back-stack pop or a snackbar.
 */
package com.sysazo.local.bike.presentation.lanrazo.select

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderEditFromType
import app.databinding.LanraZoSelectBinding as FragmentLanraZoSelectBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import recyclerview.DividerDecoration
import app.util8.getArgumentsOrEmpty
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.snack
import app.resource.viewBinding

/**
 * マイスポット選択画面。
 */
class LanraZoSelectFragment : DiFragment(R.layout.fragment_my_spot_select), LanraZoSelectNavigator {

    // ViewModel is built from the fragment arguments and use cases resolved through Kodein
    private val viewModel: LanraZoSelectViewModel by lazy {
        // The factory uses modelClass only for the final cast, so every request yields a
        // LanraZoSelectViewModel.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure in reading arguments, resolving dependencies or casting is rethrown
                // as IllegalArgumentException with the cause kept.
                val created = runCatching {
                    val dkodein = (this@LanraZoSelectFragment as KodeinAware).kodein.direct
                    val folderId = LanraZoSelectFragmentArgs.fromBundle(this@LanraZoSelectFragment.getArgumentsOrEmpty()).folderId
                    val myDataUseCase: MyDataUseCase = dkodein.instance()
                    val memberUseCase: MemberUseCase = dkodein.instance()
                    // cast throws unless the requested class is LanraZoSelectViewModel or a
                    // supertype of it.
                    modelClass.cast(
                        LanraZoSelectViewModel(
                            folderId,
                            myDataUseCase,
                            memberUseCase,
                            this@LanraZoSelectFragment,
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        // Lazy, so the view model is first created on first access, in onViewCreated, and is then
        // kept in this fragment's ViewModelStore.
        ViewModelProvider(this, factory)[LanraZoSelectViewModel::class.java]
    }

    private val binding by viewBinding<FragmentLanraZoSelectBinding>()

    override fun getScreenNameResId(): Int? = R.string.label_my_spot_select

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This first access to viewModel creates it, before the adapter is set up below.
        binding.setViewModel(viewModel)
        // The divider inset comes from the list_item_keyline dimension.
        binding.recyclerView.addItemDecoration(DividerDecoration(requireContext(), R.dimen.list_item_keyline))
        viewModel.setUpAdapter()
    }

    override fun onDestroy() {
        // The view models in this store hold this instance as navigator, so they end with it.
        viewModelStore.clear()
        super.onDestroy()
    }

    /**
     * Back action from ToolbarNavigator; it pops this screen off the back stack.
     */
    override fun backPage() {
        popBackStackInternal()
    }

    override fun showLanraZoEdit(lanraZo: LanraZo) {
        // The chosen LanraZo goes to the edit screen as a navigation argument.
        navigateTo(LanraZoSelectFragmentDirections.toLanraZoEdit(lanraZo))
    }

    override fun showMyFolderEdit(folderId: String) {
        // Passes LanraZoSelect as the origin so the folder edit screen knows where it was opened
        // from.
        navigateTo(LanraZoSelectFragmentDirections.toMyFolderEdit(MyFolderEditFromType.LanraZoSelect).setFolderId(folderId))
    }

    override fun snack(messageResId: Int) {
        // The message is shown on this fragment's current root view.
        view.snack(messageResId)
    }
}
