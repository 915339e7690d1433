package app.di2

import com.sysazo.local.bike.infra.net.GroupDriveRequestHeader
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the GroupDriveRequestHeader type argument.
 */
class GroupDriveRequestHeaderType2 : f0_2<GroupDriveRequestHeader>()
