/*
 * Screen for filtering category results, backed by a CategoryResultFilterViewModel scoped to this
 * fragment. The view model is built from the navigation arguments, one dependency resolved through
 * kodein, the search-condition holder shared with the activity, and this fragment as its
 * navigator, then bound to the layout. The view model drives navigation by calling back into the
 * navigator methods here. The system back button and backPage take the same path: restore the
 * filter, then pop the back stack.
 */
package com.sysazo.local.bike.presentation.category.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.resource.viewBinding
import com.sysazo.local.bike.R
import app.databinding.CategoryResultFilterBinding as FragmentCategoryResultFilterBinding
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnBackPressedHandler
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import org.kodein.di.direct
import org.kodein.di.generic.instance
import recyclerview.DividerDecoration
import app.util8.getArgumentsOrEmpty
import app.util8.popBackStackInternal
import app.util8.snack

class CategoryResultFilterFragment : DiFragment(R.layout.fragment_category_result_filter), CategoryResultFilterNavigator,
    OnBackPressedHandler {

    /**
     * 戻り先の画面のID
     *        nullの場合は遷移しない
     */
    internal var previousFragmentId: Int? = null

    /**
     * Activityと共有する検索条件の状態保持
     */
    internal val peltaRiaConditionHolder by activityViewModels<PeltaRiaConditionHolder>()

    private val binding by viewBinding<FragmentCategoryResultFilterBinding>()

    /**
     * Assigns previousFragmentId as a side effect, also when a retained view model is reused.
     */
    private val viewModel by lazy {
        previousFragmentId = CategoryResultFilterFragmentArgs.fromBundle(getArgumentsOrEmpty()).backToId
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure reading the arguments, resolving the dependency or casting is
                // replaced by this IllegalArgumentException, with the original cause.
                return runCatching {
                    with(kodein.direct) {
                        // The arguments are read again here because the factory runs separately
                        // from the previousFragmentId assignment above; isEnableAreaSelect is the
                        // only value taken from them.
                        val args = CategoryResultFilterFragmentArgs.fromBundle(getArgumentsOrEmpty())
                        modelClass.cast(
                            CategoryResultFilterViewModel(
                                args.isEnableAreaSelect,
                                instance(),
                                peltaRiaConditionHolder,
                                this@CategoryResultFilterFragment
                            )
                        )
                    }
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // Scoped to this fragment, unlike peltaRiaConditionHolder, which is shared with the
        // activity.
        ViewModelProvider(this, factory)[CategoryResultFilterViewModel::class.java]
    }

    override fun getScreenNameResId(): Int =
        R.string.label_category_result_filter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first access here obtains the view model and fills previousFragmentId. A retained view
        // model is handed this fragment, not the destroyed one it was built with.
        viewModel.bindNavigator(this)
        binding.setViewModel(viewModel)
        // Adds a divider between list rows, sized by the margin dimension.
        binding.recyclerView.addItemDecoration(DividerDecoration(requireContext(), R.dimen.margin))
    }

    /**
     * 戻るボタンを押したイベントの処理
     *
     * @return イベントを処理する場合はtrue
     */
    override fun onBackPressed(): Boolean {
        // Always consumes the back event, so back never falls through to default handling and
        // always goes through restoreFilter first.
        backPage()
        return true
    }

    override fun backPage() {
        // restoreFilter runs before popping, while this fragment is still the current destination.
        viewModel.restoreFilter()
        popBackStackInternal()
    }

    override fun showMemberPage(inductionType: MemberPageInductionType?) {
        // A null induction type is sent as NONE, so the member page always receives a value.
        navigateToMemberPage(inductionType ?: MemberPageInductionType.NONE)
    }

    override fun showPreviousFragment() {
        // Does nothing when no backToId was set, or before the view model has first been accessed.
        previousFragmentId?.let {
            findNavController().navigate(resId = it, args = null, navOptions = navOptions {
                // Pops up to and including the target destination before navigating to it, so the
                // target is recreated instead of a duplicate being stacked on top of the old one.
                popUpTo(it) { inclusive = true }
            })
        }
    }

    override fun snack(messageResId: Int) {
        // Shown on this fragment's current root view.
        view.snack(messageResId)
    }
}
