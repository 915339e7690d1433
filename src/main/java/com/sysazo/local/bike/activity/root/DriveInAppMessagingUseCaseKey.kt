package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.DriveInAppMessagingUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; DriveInAppMessagingUseCaseKeyAlt shares this type argument but is a
 * separate class.
 */
class DriveInAppMessagingUseCaseKey: f0_2<DriveInAppMessagingUseCase>()
