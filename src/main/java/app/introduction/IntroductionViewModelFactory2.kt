package app.introduction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.introduction.page.IntroductionPermissionPageFragment
import org.kodein.di.direct

internal class IntroductionViewModelFactory2(
    private val kodeinOwner: IntroductionPermissionPageFragment,
    private val fragment: IntroductionPermissionPageFragment,
) : ViewModelProvider.Factory {

    /**
     * Any failure, including a cast to an unrelated ViewModel class, ends in
     * IllegalArgumentException with the original exception as its cause.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = runCatching {
            kodeinOwner.kodein.direct
            modelClass.cast(
                IntroductionPermissionViewModel(fragment.baseViewModel)
            )
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        return viewModel
    }
}
