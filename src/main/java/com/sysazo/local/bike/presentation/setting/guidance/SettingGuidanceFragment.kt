/*
 * Hosts the guidance settings screen. It builds a SettingGuidanceViewModel from two DI-resolved
 * use cases, binds that view model to the inflated layout, and acts as the navigator the view
 * model calls back into. onCreate must run before onCreateView, because the view model is created
 * there and read in onCreateView. Requests from the view model arrive through the
 * SettingGuidanceNavigator methods and become navigation-graph moves.
 */
package com.sysazo.local.bike.presentation.setting.guidance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import app.databinding.SettingGuidanceBindingBase as FragmentSettingGuidanceBinding
import app.util8.navigateTo
import org.kodein.di.instance

class SettingGuidanceFragment : DiFragment(), SettingGuidanceNavigator {
    /**
     * Resolved through the DI container on first read, which happens when the factory below
     * constructs the view model.
     */
    private val naviSettingUseCase: NavigationSettingUseCase by instance()
    private val memberUseCase: MemberUseCase by instance()

    override fun getScreenNameResId(): Int = R.string.label_setting_guidance
    /**
     * Back moves up one level in the navigation graph from this destination.
     */
    override fun backPage() {
        findNavController().navigateUp()
    }

    /**
     * Assigned in onCreate and read in onCreateView; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SettingGuidanceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // A failed cast (another ViewModel class requested) throws below
                val created = runCatching {
                    modelClass.cast(
                        SettingGuidanceViewModel(
                            this@SettingGuidanceFragment,
                            naviSettingUseCase,
                            memberUseCase,
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        // Scoped to this fragment, so the factory runs only when the store has no instance yet; a
        // stored one is pointed at this fragment.
        viewModel = ViewModelProvider(this, factory)[SettingGuidanceViewModel::class.java].also { it.navigator = this; it.bindNavigator(this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root to the
        // container.
        val binding = FragmentSettingGuidanceBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Applies the bound values now, so the first drawn frame already shows the stored setting
        // states.
        binding.executePendingBindings()
        return binding.root
    }

    override fun showMemberCourseIntroductionPage(
        courseType: MemberCoursePageType,
        inductionType: MemberPageInductionType,
    ) {
        // Both Safe Args arguments are set on the generated direction before navigating.
        navigateTo(
            SettingGuidanceFragmentDirections.toMemberCourseIntroductionPage()
                .setCourseType(courseType)
                .setInductionType(inductionType)
        )
    }

    override fun showMemberPage(inductionType: MemberPageInductionType) =
        navigateToMemberPage(inductionType)
}
