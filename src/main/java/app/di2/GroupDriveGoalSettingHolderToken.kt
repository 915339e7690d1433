package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder

/**
 * Subclassing captures GroupDriveGoalSettingHolder as superType, which is used as a binding key.
 */
class GroupDriveGoalSettingHolderToken : TypeReference<GroupDriveGoalSettingHolder>()
