/*
 * Kodein type token that keeps NavigationSettingRepository as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.infra.NavigationSettingRepository
import org.kodein.di.TypeReference

class NavigationSettingRepositoryKey: TypeReference<NavigationSettingRepository>()
