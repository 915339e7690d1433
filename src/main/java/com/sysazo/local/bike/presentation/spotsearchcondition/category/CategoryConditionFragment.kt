/*
 * Hosts the category condition list, binds the ViewModel to the layout, and serves as the
 * navigator the ViewModel calls after a selection. The ViewModel is built lazily by a hand-written
 * factory. It takes the top type from the fragment arguments, the condition holder from the
 * activity-scoped ViewModel store and a MemberUseCase from the Kodein container, and it receives
 * this fragment as navigator. After a selection the screen either moves forward to the category
 * result or pops back to the result filter.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import app.databinding.CategoryConditionBinding
import app.util8.getArgumentsOrEmpty
import app.util8.navigateTo
import app.util8.popBackStackInternal
import org.kodein.di.direct
import org.kodein.di.generic.instance
import recyclerview.DividerDecoration
import app.resource.viewBinding

class CategoryConditionFragment : DiFragment(R.layout.fragment_category_condition), CategoryConditionNavigator {

    private val binding: CategoryConditionBinding by viewBinding()

    private val viewModel: CategoryConditionViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while assembling the dependencies, including a failed cast to the
                // requested class, is rethrown as IllegalArgumentException with the original cause
                // attached.
                val created = runCatching {
                    val direct = kodein.direct
                    // The holder is scoped to the activity, so other fragments of the same
                    // activity share this instance and see the values written here after this
                    // screen is gone.
                    val holder by activityViewModels<PeltaRiaConditionHolder>()
                    val type = CategoryConditionFragmentArgs.fromBundle(getArgumentsOrEmpty()).type
                    modelClass.cast(
                        CategoryConditionViewModel(type, holder, this@CategoryConditionFragment, direct.instance())
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        ViewModelProvider(this, factory).get(CategoryConditionViewModel::class.java)
    }

    override fun getScreenNameResId(): Int =
        R.string.label_category_condition

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading viewModel here triggers its lazy creation, so the arguments, the activity and
        // the Kodein container must already be available at this point.
        binding.viewModel = viewModel
        // divider
        binding.recyclerView.addItemDecoration(
            DividerDecoration(requireContext(), R.dimen.margin)
        )
    }

    override fun backPage() {
        popBackStackInternal()
    }

    override fun showCategorySearchResult() {
        navigateTo(CategoryConditionFragmentDirections.toCategoryResult())
    }

    override fun backToCategoryFilter() {
        popBackStackInternal(R.id.fragment_category_result_filter)
    }
}
