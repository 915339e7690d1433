/*
 * Hosts the category top screen: it builds a CategoryTopViewModel, binds it to the layout and acts
 * as that model's navigator, turning each navigation request into a generated navigation action.
 * The view model gets the search param from the fragment arguments and a PeltaRiaConditionHolder
 * scoped to the activity. Because of that scope, conditions it writes there can be read by other
 * screens in the same activity. Back pops the back stack, and the close menu item pops back to the
 * map screen.
 */
package com.sysazo.local.bike.presentation.category.top

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.sysazo.local.bike.R
import app.databinding.CategoryTopBinding as FragmentCategoryTopBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.category.CategorySearchParam
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import app.util8.ViewModelFactories.provideViewModelWithKodein
import recyclerview.DividerDecoration
import app.util8.getArgumentsOrEmpty
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.resource.viewBinding

/**
 * カテゴリトップ画面.
 */
class CategoryTopFragment : DiFragment(R.layout.fragment_category_top),
    CategoryTopNavigator, OnContentsPageHandler {

    private val binding: FragmentCategoryTopBinding by viewBinding()

    /**
     * Built lazily on first access, so the arguments are read at that point. The fragment passes
     * itself as navigator, and the view model drops that reference in onCleared.
     */
    private val viewModel: CategoryTopViewModel by provideViewModelWithKodein {
        // The condition holder is shared with the activity's other search screens
        val peltaRiaConditionHolder: PeltaRiaConditionHolder by activityViewModels()
        CategoryTopViewModel(
            CategoryTopFragmentArgs.fromBundle(getArgumentsOrEmpty()).categorySearchParam,
            peltaRiaConditionHolder,
            this@CategoryTopFragment
        )
    }

    override fun getScreenNameResId(): Int =
        R.string.label_category_search_top

    override fun canShowInDriving(): Boolean = false

    override fun backPage() {
        popBackStackInternal()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // Each view creation adds a fresh DividerDecoration to the new RecyclerView, inset on the
        // left by the small icon padding dimension.
        binding.recyclerView.addItemDecoration(
            DividerDecoration(
                requireContext(),
                leftInsetRes = R.dimen.divider_padding_left_with_small_icon
            )
        )
    }

    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            // Only the close item is handled. It pops back to the map destination with false as
            // the second argument, and any other menu id is ignored.
            R.id.menu_action_close -> popBackStackInternal(R.id.fragment_show_map, false)
        }
    }

    override fun toCategoryResult() {
        val action = CategoryTopFragmentDirections.toCategoryResult()
        navigateTo(action)
    }

    /**
     * Only the category code is passed; the route result gets nothing from
     * PeltaRiaConditionHolder.
     */
    override fun toRouteSpotResult(categoryCode: String) {
        val action = CategoryTopFragmentDirections.toRouteSpotResult(categoryCode)
        navigateTo(action)
    }

    override fun toSubCategory(categorySearchParam: CategorySearchParam, parentCategoryNameResId: Int) {
        // The parent category name is turned from its resource id into a string here, so the sub
        // category screen receives text rather than an id.
        val action = CategoryTopFragmentDirections.toSubCategory(categorySearchParam, getString(parentCategoryNameResId))
        navigateTo(action)
    }
}
