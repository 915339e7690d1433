package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.DriveInAppMessagingUseCase
import app.di.bindings.f0_2

/**
 * Same type argument as DriveInAppMessagingUseCaseKey, but a separate class with no members.
 */
class DriveInAppMessagingUseCaseKeyAlt: f0_2<DriveInAppMessagingUseCase>()
