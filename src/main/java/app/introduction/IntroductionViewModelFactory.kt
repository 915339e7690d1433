package app.introduction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.introduction.page.IntroductionAgreementPageFragment
import org.kodein.di.direct

/** Creates [IntroductionViewModel] for [IntroductionAgreementPageFragment]. */
class IntroductionViewModelFactory(
    private val fragment: IntroductionAgreementPageFragment,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // runCatching also traps the ClassCastException for an incompatible modelClass. Every
        // failure becomes IllegalArgumentException, with the original exception as its cause.
        return runCatching {
            fragment.kodein.direct
            IntroductionViewModel()
                .run(modelClass::cast)
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
