/*
 * Kodein key whose TypeReference superclass captures GroupDriveGoalSettingHolder for TT lookups.
 */
package app.di2

import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import org.kodein.di.TypeReference

class GroupDriveGoalSettingHolderType : TypeReference<GroupDriveGoalSettingHolder>()
