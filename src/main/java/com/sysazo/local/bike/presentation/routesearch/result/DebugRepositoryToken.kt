/*
 * Subclasses Kodein's TypeReference so DebugRepository's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.infra.DebugRepository
import org.kodein.di.TypeReference

class DebugRepositoryToken : TypeReference<DebugRepository>()
