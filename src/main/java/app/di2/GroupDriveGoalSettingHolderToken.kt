package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder

/**
 * Subclassing captures GroupDriveGoalSettingHolder as superType, which is used as a binding key.
 */
class GroupDriveGoalSettingHolderToken : TypeToken<GroupDriveGoalSettingHolder>()
