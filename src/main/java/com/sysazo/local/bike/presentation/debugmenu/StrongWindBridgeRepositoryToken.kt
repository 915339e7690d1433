/*
 * Kodein type token capturing StrongWindBridgeRepository as a generic type reference for lookups.
 */
package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.local.bike.infra.StrongWindBridgeRepository
import org.kodein.di.TypeReference

class StrongWindBridgeRepositoryToken : TypeReference<StrongWindBridgeRepository>()
