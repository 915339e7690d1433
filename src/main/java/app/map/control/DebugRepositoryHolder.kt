package app.map.control

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.DebugRepository

/**
 * Carries DebugRepository as a TypeToken type argument; no members of its own.
 */
class DebugRepositoryHolder : TypeToken<DebugRepository>()
