/*
 * Runs the my-page screen and serves as the navigator that its view model calls back into. The
 * view model is built through a private ViewModelStore with a factory that passes this fragment
 * and four injected dependencies, and the store is cleared in onDestroy. onViewCreated binds the
 * view model to the layout, and onResume asks it to set up the view each time the screen comes
 * back. Each navigator callback turns into a navigation action, and the overflow button opens a
 * popup whose login item goes back to the view model.
 */
package com.sysazo.local.bike.presentation.mypage

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.sysazo.local.bike.R
import app.databinding.MyPageBinding as MyPageFragmentBinding
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase

import org.kodein.di.generic.instance

import recyclerview.DividerDecoration

import app.util8.clearRecyclerAdapters
import app.util8.navigateTo
import app.util8.popBackStackInternal

import app.resource.viewBinding

class MyPageFragment : DiFragment(R.layout.my_page_fragment), MyPageNavigator {

    private val binding by viewBinding<MyPageFragmentBinding>()

    /**
     * These Kodein delegates resolve when first read, which here is inside the factory when the
     * view model is first created.
     */
    internal val appUrls by instance<AppUrls>()
    internal val memberUseCase by instance<MemberUseCase>()
    internal val myDataUseCase by instance<MyDataUseCase>()
    internal val garageUseCase by instance<GarageUseCase>()

    /**
     * A store separate from the fragment's own, so the view model lives exactly as long as this
     * fragment object.
     */
    private val myPageViewModelStore = ViewModelStore()

    private val viewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // A failed cast, which happens when modelClass is not a supertype of
                // MyPageViewModel, or a failing constructor is rethrown as
                // IllegalArgumentException with the cause attached.
                val created = runCatching {
                    modelClass.cast(
                        MyPageViewModel(
                            navigator = this@MyPageFragment,
                            memberUseCase = memberUseCase,
                            myDataUseCase = myDataUseCase,
                            garageUseCase = garageUseCase,
                            appUrls = appUrls
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        // Created lazily on first use. The store belongs to this fragment instance only, so a
        // recreated fragment gets a view model that navigates through itself.
        ViewModelProvider(myPageViewModelStore, factory)[MyPageViewModel::class.java]
    }

    override fun getScreenNameResId(): Int = R.string.label_my_page

    override fun onDestroy() {
        // Clearing the store calls onCleared on the held view model, so its work ends with the
        // fragment.
        myPageViewModelStore.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        view.clearRecyclerAdapters()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is set up again after returning from any page opened
        // by the callbacks below.
        viewModel.setupView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first read of viewModel happens here, so the factory runs the first time the view is
        // created.
        binding.setViewModel(viewModel)
        // The left inset lines the divider up with rows that use small icons.
        binding.menuList.addItemDecoration(
            DividerDecoration(
                context = requireContext(),
                leftInsetRes = R.dimen.divider_padding_left_with_small_icon
            )
        )
    }

    override fun backPage() {
        popBackStackInternal()
    }

    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            R.id.menu_action_more -> {
                // The when has only an else branch, so every press builds the same popup from
                // menu_pop_up_my_page_free.
                val popUpMenu = when {
                    else -> {
                        PopupMenu(
                            context,
                            binding.headerLayout.root.findViewById(R.id.menu_action_more)
                        ).apply {
                            inflate(R.menu.menu_pop_up_my_page_free)
                            setOnMenuItemClickListener { menuItem ->
                                when (menuItem.itemId) {
                                    R.id.menu_action_login -> viewModel.showLogInPage()
                                }
                                // Returning true marks every click as handled, including item ids
                                // with no branch.
                                true
                            }
                        }
                    }
                }
                popUpMenu.show()
            }
        }
    }

    override fun showMemberPage(
        inductionType: MemberPageInductionType?,
        flowType: MemberPageFlow?,
        tabType: MemberPageTab?
    ) {
        // Any induction type other than null or NONE goes to the member page and returns, ignoring
        // flowType and tabType; for example (NONE, flow, null) falls through to toMember with only
        // the flow set.
        when (inductionType) {
            null, MemberPageInductionType.NONE -> {
            }
            else -> {
                navigateToMemberPage(inductionType)
                return
            }
        }
        // Only non-null arguments are set on the directions; omitted ones are left unset.
        val directions = MyPageFragmentDirections.toMember().apply {
            flowType?.let { setMemberPageFlow(it) }
            tabType?.let { setMemberPageTab(it) }
        }
        navigateTo(directions)
    }

    override fun showWebView(url: String) {
        // The URL is passed to the web view destination as a navigation argument.
        val directions = MyPageFragmentDirections.toWebView().setUrl(url)
        navigateTo(directions)
    }

    override fun onClickDeleteHistory() {
        val directions = MyPageFragmentDirections.toDeleteHistory()
        navigateTo(directions)
    }

    override fun onClickUserLocationSetting() {
        val directions = MyPageFragmentDirections.toSettingGarage()
        navigateTo(directions)
    }

    override fun onClickCarManager() {
        val directions = MyPageFragmentDirections.toMyPageTop()
        navigateTo(directions)
    }

    override fun onClickMyHome() {
        // Opens the my-area screen in its HOME variant.
        val directions = MyPageFragmentDirections.toMyArea(MyAreaType.HOME)
        navigateTo(directions)
    }

    override fun onClickLanraZo() {
        val directions = MyPageFragmentDirections.toMyFolder()
        navigateTo(directions)
    }
}
