/*
 * A second DriveInAppMessagingUseCase token class, separate from the first but with the same type
 * argument.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.DriveInAppMessagingUseCase
import org.kodein.di.TypeReference

class DriveInAppMessagingUseCaseKeyAlt: TypeReference<DriveInAppMessagingUseCase>()
