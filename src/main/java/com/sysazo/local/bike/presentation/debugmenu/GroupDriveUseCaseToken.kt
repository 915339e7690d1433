/*
 * Kodein type token capturing GroupDriveUseCase as a generic type reference.
 */
package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.local.bike.usecase.GroupDriveUseCase
import org.kodein.di.TypeReference

class GroupDriveUseCaseToken : TypeReference<GroupDriveUseCase>()
