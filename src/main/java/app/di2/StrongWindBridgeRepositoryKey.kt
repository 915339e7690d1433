/*
 * Type token for StrongWindBridgeRepository; the type argument survives erasure through
 * subclassing.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.StrongWindBridgeRepository

class StrongWindBridgeRepositoryKey : TypeReference<StrongWindBridgeRepository>()
