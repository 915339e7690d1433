package app.di2

import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the GroupDriveGoalSettingHolder type argument.
 */
class GroupDriveGoalSettingHolderType : f0_2<GroupDriveGoalSettingHolder>()
