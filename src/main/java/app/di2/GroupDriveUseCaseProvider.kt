package app.di2

import com.sysazo.local.bike.infra.GroupDriveRepository
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import org.kodein.di.TT

/**
 * Builds the GroupDriveUseCase of the use-case module from the activity's group drive repository.
 */
class GroupDriveUseCaseProvider : (org.kodein.di.bindings.NoArgBindingKodein<*>) -> GroupDriveUseCase {
    override fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein<*>): GroupDriveUseCase {
        val groupDriveRepository = binder.dkodein.Instance(TT(GroupDriveRepositoryKey()), null) as GroupDriveRepository
        return GroupDriveUseCase(groupDriveRepository)
    }
}
