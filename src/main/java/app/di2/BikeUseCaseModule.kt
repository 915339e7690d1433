package app.di2

import android.content.Context
import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * The application container's use cases ("ApplicationModule"): those read where only the
 * application's container is in reach, as the launcher reads the member state.
 */
class BikeUseCaseModule(val context: Context) : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        builder.bind<MemberUseCase>() with builder.provider { MemberUseCase(instance()) }
    }
}
