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
        // failure becomes IllegalArgumentException, and the original cause is lost.
        return runCatching {
            fragment.kodein.direct
            IntroductionViewModel()
                .run(modelClass::cast)
        }.getOrNull() ?: throw IllegalArgumentException(
            "casted object was null, check the Target type."
        )
    }
}
