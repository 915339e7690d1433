package app.di2

import com.sysazo.local.bike.infra.DriveInAppMessagingRepository
import app.util3.f_2
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import of.o_2

internal class DriveInAppMessagingRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, Any> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): Any {
        // The instance comes from this class lookup, not from the binder.
        val inAppMessaging = f_2.c().b(o_2::class.java)
        return DriveInAppMessagingRepository(inAppMessaging)
    }
}
