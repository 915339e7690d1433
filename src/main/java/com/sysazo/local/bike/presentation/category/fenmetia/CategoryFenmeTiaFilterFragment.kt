/*
 * Shows the category choice list for the FenmeTia filter and carries out the screen transitions
 * its view model asks for. The fragment builds CategoryFenmeTiaFilterViewModel through its own
 * factory, passing itself as the navigator, the search parameter read from the
 * CategoryTopFragmentArgs bundle, and the activity-scoped PeltaRiaConditionHolder. Once the view
 * exists it binds the view model, adds a divider and calls init to fill the list; row taps come
 * back through the navigator methods below.
 */
package com.sysazo.local.bike.presentation.category.fenmetia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import app.databinding.CategoryFenmeTiaFilterBinding as FragmentCategoryFenmetiaFilterBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.category.CategorySearchParam
import com.sysazo.local.bike.presentation.category.top.CategoryTopFragmentArgs
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import recyclerview.DividerDecoration
import app.util8.getArgumentsOrEmpty
import app.util8.navigateTo
import app.util8.popBackStackInternal
import org.kodein.di.direct
import app.resource.viewBinding

class CategoryFenmeTiaFilterFragment : DiFragment(R.layout.fragment_category_fenmetia_filter), CategoryFenmeTiaFilterNavigator {

    /**
     * Created lazily on first access in onViewCreated; ViewModelProvider keeps the instance, so
     * the factory runs only when no view model of this class is in the fragment's store yet.
     */
    private val viewModel: CategoryFenmeTiaFilterViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while building the view model ends up as the null-cast error below
                return runCatching {
                    kodein.direct.run {
                        // Scoped to the activity, so a category written into it here is seen by
                        // other screens of the same activity.
                        val peltaRiaConditionHolder: PeltaRiaConditionHolder by activityViewModels()
                        modelClass.cast(CategoryFenmeTiaFilterViewModel(
                                this@CategoryFenmeTiaFilterFragment,
                                CategoryTopFragmentArgs.fromBundle(getArgumentsOrEmpty()).categorySearchParam,
                                peltaRiaConditionHolder
                        ))
                    }
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        })[CategoryFenmeTiaFilterViewModel::class.java]
    }

    private val binding: FragmentCategoryFenmetiaFilterBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        binding.recyclerView.addItemDecoration(DividerDecoration(requireContext(), R.dimen.divider_padding_left_with_small_icon))

        // init clears the adapter before adding rows, so calling it again on a recreated view
        // gives no duplicate rows.
        viewModel.init()
    }

    override fun showCategorySub(categorySearchParam: CategorySearchParam, parentCategoryNameResId: Int) {
        // The string resource is resolved to text here because the directions take the parent
        // category name as a string.
        navigateTo(CategoryFenmeTiaFilterFragmentDirections.toSubCategory(categorySearchParam, getString(parentCategoryNameResId)))
    }

    override fun showFenmeTiaResult() {
        navigateTo(CategoryFenmeTiaFilterFragmentDirections.toFenmeTiaResult())
    }

    override fun backPage() {
        popBackStackInternal()
    }
}
