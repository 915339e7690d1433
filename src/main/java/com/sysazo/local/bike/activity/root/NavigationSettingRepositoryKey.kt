package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.infra.NavigationSettingRepository
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and NavigationSettingRepository.
 */
class NavigationSettingRepositoryKey: f0_2<NavigationSettingRepository>()
