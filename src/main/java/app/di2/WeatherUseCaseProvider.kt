package app.di2

import com.sysazo.local.bike.infra.WeatherRepository
import com.sysazo.local.bike.usecase.WeatherUseCase
import org.kodein.di.TT

/**
 * Builds the WeatherUseCase of the use-case module from the weather repository.
 */
class WeatherUseCaseProvider : (org.kodein.di.bindings.NoArgBindingKodein<*>) -> WeatherUseCase {
    override fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein<*>): WeatherUseCase {
        val repository = binder.dkodein.Instance(TT(WeatherRepositoryKey()), null) as WeatherRepository
        return WeatherUseCase(repository)
    }
}
