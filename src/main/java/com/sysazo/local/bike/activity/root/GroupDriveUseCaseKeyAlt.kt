/*
 * A second GroupDriveUseCase token class, separate from GroupDriveUseCaseKey but with the same
 * type argument.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.GroupDriveUseCase
import org.kodein.di.TypeReference

class GroupDriveUseCaseKeyAlt: TypeReference<GroupDriveUseCase>()
