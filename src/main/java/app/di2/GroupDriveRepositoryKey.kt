package app.di2

import com.sysazo.local.bike.infra.GroupDriveRepository

/**
 * A type token specialization for identifying [GroupDriveRepository] types.
 */
class GroupDriveRepositoryKey : org.kodein.di.TypeReference<GroupDriveRepository>()
