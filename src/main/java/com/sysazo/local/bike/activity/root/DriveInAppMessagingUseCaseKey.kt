/*
 * Kodein type token that keeps DriveInAppMessagingUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.DriveInAppMessagingUseCase
import org.kodein.di.TypeReference

class DriveInAppMessagingUseCaseKey: TypeReference<DriveInAppMessagingUseCase>()
