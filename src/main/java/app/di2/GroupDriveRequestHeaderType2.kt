/*
 * Kodein key capturing GroupDriveRequestHeader through its TypeReference superclass, for TT.
 */
package app.di2

import com.sysazo.local.bike.infra.net.GroupDriveRequestHeader
import org.kodein.di.TypeReference

class GroupDriveRequestHeaderType2 : TypeReference<GroupDriveRequestHeader>()
