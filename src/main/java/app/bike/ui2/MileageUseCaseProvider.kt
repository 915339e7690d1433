package app.bike.ui2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.usecase.MileageUseCase

/** Injection token for [MileageUseCase]. */
internal class MileageUseCaseProvider : TypeToken<MileageUseCase>()
