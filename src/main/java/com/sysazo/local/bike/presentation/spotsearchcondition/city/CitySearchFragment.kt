/*
 * Shows the cities of one prefecture, which comes in as a navigation argument, and acts as the
 * navigator for CitySearchViewModel. The view model is built from three things: this fragment as
 * navigator, a SpotUseCase from Kodein, and the activity-scoped PeltaRiaConditionHolder. A picked
 * area is written into that shared holder before one of the three navigation methods below runs.
 * The layout binds to the view model, which supplies the list adapter and the loading state.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.city

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import app.databinding.CitySearchBinding as FragmentCitySearchBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import app.util8.ViewModelFactories.provideViewModelWithKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import recyclerview.DividerDecoration
import app.util8.getArgumentsOrEmpty
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.resource.viewBinding

class CitySearchFragment : DiFragment(R.layout.fragment_city_search), CitySearchNavigator {

    private val binding by viewBinding<FragmentCitySearchBinding>()

    private val viewModel: CitySearchViewModel by provideViewModelWithKodein {
        // The prefecture argument is read inside the factory lambda, when the view model is
        // created.
        val prefecture = CitySearchFragmentArgs.fromBundle(getArgumentsOrEmpty()).prefecture
        // activityViewModels gives the holder instance shared by every fragment of the same
        // activity, so the area chosen here is seen by the other screens.
        CitySearchViewModel(this@CitySearchFragment, kodein.direct.instance(), activityViewModels<PeltaRiaConditionHolder>().value, prefecture)
    }

    override fun getScreenNameResId() = R.string.label_city_search

    override fun backPage() {
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // The decoration is added on each onViewCreated, so each new view's list gets one divider
        // decoration.
        binding.cityList.addItemDecoration(DividerDecoration(requireContext(), R.dimen.divider_padding_left))
    }

    override fun showFenmeTiaResult() {
        navigateTo(CitySearchFragmentDirections.toFenmeTiaResult())
    }

    override fun showCategorySearchCondition() {
        // Goes back to the category filter destination on the back stack instead of pushing a new
        // screen.
        popBackStackInternal(R.id.fragment_category_result_filter)
    }

    override fun showCategorySearchResult() {
        navigateTo(CitySearchFragmentDirections.toCategoryResult())
    }
}
