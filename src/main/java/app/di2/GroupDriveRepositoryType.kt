/*
 * Subclasses Kodein's TypeReference so GroupDriveRepository can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.infra.GroupDriveRepository

class GroupDriveRepositoryType : org.kodein.di.TypeReference<GroupDriveRepository>()
