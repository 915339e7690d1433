package app.di2

import com.sysazo.local.bike.usecase.TravelInfoUseCase
import org.kodein.di.TypeReference

/**
 * Type key of TravelInfoUseCase for the check-in rally sync's provider; its type argument is all
 * it carries.
 */
class TravelInfoUseCaseType : TypeReference<TravelInfoUseCase>()
