/*
 * Kodein type token that keeps GroupDriveUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.GroupDriveUseCase
import org.kodein.di.TypeReference

class GroupDriveUseCaseKey: TypeReference<GroupDriveUseCase>()
