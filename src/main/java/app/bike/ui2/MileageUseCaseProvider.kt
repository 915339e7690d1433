package app.bike.ui2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.usecase.MileageUseCase

/** Injection token for [MileageUseCase]. */
internal class MileageUseCaseProvider : TypeReference<MileageUseCase>()
