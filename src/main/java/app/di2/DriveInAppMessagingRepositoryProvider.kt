package app.di2

import com.sysazo.local.bike.infra.DriveInAppMessagingRepository
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class DriveInAppMessagingRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, DriveInAppMessagingRepository> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): DriveInAppMessagingRepository {
        // The instance comes from Firebase (the default app's component), not from the binder.
        val inAppMessaging = FirebaseInAppMessaging.getInstance()
        return DriveInAppMessagingRepository(inAppMessaging)
    }
}
