package app.di2

import com.sysazo.local.bike.infra.DriveInAppMessagingRepository
import com.sysazo.local.bike.usecase.DriveInAppMessagingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.TT

/**
 * Builds the DriveInAppMessagingUseCase of the use-case module from the in-app messaging
 * repository and the member use case. The use-case module registers it with [kind] 0, the only
 * kind there is.
 */
class DriveInAppMessagingProvider(private val kind: Int) : (org.kodein.di.bindings.NoArgBindingKodein<*>) -> DriveInAppMessagingUseCase {
    override fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein<*>): DriveInAppMessagingUseCase {
        val inAppMessagingRepository = binder.dkodein.Instance(TT(DriveInAppMessagingRepositoryTypeToken()), null) as DriveInAppMessagingRepository
        val memberUseCase = binder.dkodein.Instance(TT(notification.AppModule.MemberUseCaseType()), null) as MemberUseCase
        return DriveInAppMessagingUseCase(inAppMessagingRepository, memberUseCase)
    }
}
