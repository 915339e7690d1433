/*
 * Shows a list of subcategories and turns navigator calls into Navigation component moves. The
 * view model is built lazily through a custom factory from the navigation arguments, a
 * Kodein-provided CategoryUseCase, an activity-scoped PeltaRiaConditionHolder and the fragment
 * itself as navigator. Binding it in onViewCreated triggers that creation.
 */
package com.sysazo.local.bike.presentation.category.sub

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.resource.viewBinding
import app.util8.getArgumentsOrEmpty
import app.util8.navigateTo
import com.sysazo.local.bike.R
import app.databinding.SubCategoryBinding as FragmentSubCategoryBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.category.CategorySearchParam
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.usecase.CategoryUseCase
import org.kodein.di.direct
import org.kodein.di.generic.instance
import recyclerview.DividerDecoration

class SubCategoryFragment : DiFragment(R.layout.fragment_sub_category),
    SubCategoryNavigator,
    OnContentsPageHandler {

    /**
     * Lazy, so arguments, the Kodein container and the activity are first read when onViewCreated
     * touches the property, not while the fragment is being constructed.
     */
    private val viewModel: SubCategoryViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    val directKodein = kodein.direct
                    // The holder comes from the activity's store, so every fragment in the same
                    // activity that asks for it gets the same instance.
                    val peltaRiaConditionHolder by activityViewModels<PeltaRiaConditionHolder>()
                    val (categorySearchParam, parentName) =
                        SubCategoryFragmentArgs.fromBundle(getArgumentsOrEmpty()).let {
                            it.categorySearchParam to it.parentName
                        }
                    val categoryUseCase: CategoryUseCase = directKodein.instance()
                    modelClass.cast(
                        SubCategoryViewModel(
                            categorySearchParam,
                            parentName,
                            categoryUseCase,
                            peltaRiaConditionHolder,
                            this@SubCategoryFragment
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
        // The factory runs only when this fragment's ViewModelStore has no SubCategoryViewModel
        // yet, so an existing instance keeps its original arguments.
        ViewModelProvider(this, factory)[SubCategoryViewModel::class.java]
    }

    private val binding by viewBinding<FragmentSubCategoryBinding>()

    override fun getScreenNameResId(): Int =
        R.string.label_category_search_sub

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first read of viewModel, which builds it through the factory above.
        binding.setViewModel(viewModel)
        binding.subCategoryList.addItemDecoration(
            DividerDecoration(
                context = requireContext(),
                leftInsetRes = R.dimen.divider_padding_left
            )
        )
    }

    override fun selectedMenuItem(menuId: Int) {
        if (menuId == R.id.menu_action_close) {
            // Inclusive false pops everything above the map destination but keeps the map itself
            // on the back stack.
            findNavController().popBackStack(R.id.fragment_show_map, false)
        }
    }

    override fun canShowInDriving(): Boolean = false

    override fun showSubCategory(
        categorySearchParam: CategorySearchParam,
        parentCategoryName: String
    ) {
        // Targets this same screen again with the deeper parameters, so each level of drilling
        // down gets its own back stack entry.
        val action = SubCategoryFragmentDirections.toSubCategory(
            categorySearchParam,
            parentCategoryName
        )
        findNavController().navigate(action)
    }

    override fun backPage() {
        // Removes only the current entry, returning to the previous level or screen.
        findNavController().popBackStack()
    }

    override fun showCategoryResult() {
        val action = SubCategoryFragmentDirections.toCategoryResult()
        findNavController().navigate(action)
    }

    override fun toRouteSpotResult(categoryCode: String) {
        val action = SubCategoryFragmentDirections.toRouteSpotResult(categoryCode)
        findNavController().navigate(action)
    }

    override fun showFenmeTiaResult() {
        val action = SubCategoryFragmentDirections.toFenmeTiaResult()
        navigateTo(action)
    }
}
