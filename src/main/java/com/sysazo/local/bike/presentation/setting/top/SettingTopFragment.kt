/*
 * Shows the settings top screen and turns the view model's click requests into navigation.
 * onCreate builds a SettingTopViewModel through a custom factory, handing it this fragment as
 * navigator, the injected member use case and the navigation-icon flag read from the fragment
 * arguments. onCreateView then binds that model to the inflated layout. Each navigator method maps
 * to one generated navigation direction, some carrying a URL or course and induction types. The
 * model must exist before the view is inflated, which holds because onCreate runs before
 * onCreateView.
 */
package com.sysazo.local.bike.presentation.setting.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.usecase.MemberUseCase
import app.databinding.SettingTopBinding
import org.kodein.di.instance
import app.util8.getArgumentsOrEmpty
import app.util8.navigateTo
import app.util8.popBackStackInternal

class SettingTopFragment : DiFragment(), SettingTopNavigator {

    override fun getScreenNameResId(): Int =
        R.string.label_setting_top

    /**
     * Resolved through Kodein on first read, which happens inside the factory while onCreate runs.
     */
    private val memberUseCase: MemberUseCase by instance()

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SettingTopViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider calls this factory only when no SettingTopViewModel is stored for this
        // fragment yet, so after a configuration change the first model is reused and not rebuilt
        // with fresh arguments.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure here, such as a ClassCastException when another model class is
                // requested, is rethrown below as the cause of an IllegalArgumentException.
                val model = runCatching {
                    modelClass.cast(
                        SettingTopViewModel(
                            navigator = this@SettingTopFragment,
                            isShowToolbarNavigationIcon = getArgumentsOrEmpty().let { args ->
                                SettingTopFragmentArgs.fromBundle(args)
                            }.isShowNavigationIcon,
                            memberUseCase = memberUseCase,
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return model
            }
        }
        // Lookup by class uses its default key, so every call from this fragment returns the same
        // stored instance.
        viewModel = ViewModelProvider(this, factory)[SettingTopViewModel::class]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        SettingTopBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            // Runs pending bindings now so the returned root already shows the model's values
            // instead of waiting for the next frame.
            it.executePendingBindings()
        }.root

    override fun showMemberPage() {
        navigateTo(SettingTopFragmentDirections.toMember())
    }

    override fun showMemberCourseIntroductionPage(
        courseType: MemberCoursePageType,
        inductionType: MemberPageInductionType,
    ) {
        // Both enum values travel as arguments on the generated directions builder; showWebView
        // passes its URL the same way.
        navigateTo(
            SettingTopFragmentDirections.toMemberCourseIntroductionPage()
                .setCourseType(courseType)
                .setInductionType(inductionType)
        )
    }

    override fun showNavigation() {
        navigateTo(SettingTopFragmentDirections.toSettingNavigation())
    }

    override fun showMap() {
        navigateTo(SettingTopFragmentDirections.toSettingMap())
    }

    override fun showAndroidAutoSetting() {
        navigateTo(SettingTopFragmentDirections.toSettingAndroidAuto())
    }

    override fun showRouteCondition() {
        navigateTo(SettingTopFragmentDirections.toSettingRouteCondition())
    }

    override fun showApplication() {
        navigateTo(SettingTopFragmentDirections.toSettingApplication())
    }

    override fun showDataManage() {
        navigateTo(SettingTopFragmentDirections.toSettingData())
    }

    override fun showWebView(url: String) {
        navigateTo(
            SettingTopFragmentDirections.toWebView()
                .setUrl(url)
        )
    }

    override fun showShoeiHudSetting() {
        navigateTo(SettingTopFragmentDirections.actionSettingTopToHlHudSettings())
    }

    override fun backPage() {
        // Leaves this screen through the shared back-stack helper instead of pushing a new
        // destination.
        popBackStackInternal()
    }
}
