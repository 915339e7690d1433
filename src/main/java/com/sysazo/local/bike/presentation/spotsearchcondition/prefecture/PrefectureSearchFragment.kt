/*
 * Shows a list of prefectures bound to a view model and acts as that view model's navigator,
 * turning each request into a move in the navigation graph. The view model is built lazily from
 * Kodein-supplied dependencies plus a condition holder scoped to the activity, so search
 * conditions outlive this screen. onViewCreated gives the view model to the layout binding and
 * adds list dividers.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.prefecture

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.address.Prefecture
import app.databinding.PrefectureSearchBinding as FragmentPrefectureSearchBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import app.util8.ViewModelFactories.provideViewModelWithKodein
import app.util8.navigateTo
import app.util8.popBackStackInternal
import org.kodein.di.generic.instance
import recyclerview.DividerDecoration
import app.resource.viewBinding

class PrefectureSearchFragment : DiFragment(R.layout.fragment_prefecture_search),
    PrefectureSearchNavigator {

    private val binding: FragmentPrefectureSearchBinding by viewBinding()

    /**
     * The factory passes this fragment in as the navigator, so the view model's navigation calls
     * arrive at the overrides below.
     */
    private val viewModel: PrefectureSearchViewModel by provideViewModelWithKodein {
        // Condition holder is shared with the other search screens through the activity
        val peltaRiaConditionHolder by activityViewModels<PeltaRiaConditionHolder>()
        PrefectureSearchViewModel(this@PrefectureSearchFragment, instance(), peltaRiaConditionHolder, instance())
    }

    override fun getScreenNameResId(): Int = R.string.label_prefecture_search

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.recyclerView.addItemDecoration(DividerDecoration(requireContext(), R.dimen.divider_padding_left))
    }

    override fun selectedMenuItem(itemId: Int) {
        // Delegates to the implementation inherited through PrefectureSearchNavigator.
        super<PrefectureSearchNavigator>.selectedMenuItem(itemId)
    }

    override fun backPage() {
        // Returns to whichever destination opened this screen.
        findNavController().navigateUp()
    }

    override fun showCategorySearchResult() {
        navigateTo(PrefectureSearchFragmentDirections.toCategoryResult())
    }

    override fun showFenmeTiaSearchResult() {
        navigateTo(PrefectureSearchFragmentDirections.toFenmeTiaResult())
    }

    override fun showCategorySearchCondition() {
        // Goes back by popping the back stack to the category filter destination instead of
        // opening a new one.
        popBackStackInternal(R.id.fragment_category_result_filter)
    }

    override fun showCitySelect(prefecture: Prefecture) {
        // The selected prefecture is passed to the city search screen as a navigation argument.
        navigateTo(PrefectureSearchFragmentDirections.toCitySearch(prefecture))
    }
}
