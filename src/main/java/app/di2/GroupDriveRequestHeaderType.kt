/*
 * Subclasses Kodein's TypeReference so GroupDriveRequestHeader can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.infra.net.GroupDriveRequestHeader

class GroupDriveRequestHeaderType : org.kodein.di.TypeReference<GroupDriveRequestHeader>()
