/*
 * Subclasses Kodein's TypeReference so GroupDriveUseCase's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.GroupDriveUseCase
import org.kodein.di.TypeReference

class GroupDriveUseCaseToken : TypeReference<GroupDriveUseCase>()
