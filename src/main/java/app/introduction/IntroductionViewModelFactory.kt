package app.introduction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.introduction.page.IntroductionAgreementPageFragment
import app.di.bindings.n_2

/** Creates [IntroductionViewModel] for [IntroductionAgreementPageFragment]. */
class IntroductionViewModelFactory(
    private val fragment: IntroductionAgreementPageFragment,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // runCatching also traps the ClassCastException for an incompatible modelClass. Every
        // failure becomes IllegalArgumentException, and the original cause is lost.
        return runCatching {
            n_2.c(fragment.kodein)
            IntroductionViewModel()
                .run(modelClass::cast)
        }.getOrNull() ?: throw IllegalArgumentException(
            "casted object was null, check the Target type."
        )
    }
}
