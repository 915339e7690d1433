/*
 * Kodein type token that captures StrongWindBridgeRepository through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.StrongWindBridgeRepository

class StrongWindBridgeRepositoryType : TypeReference<StrongWindBridgeRepository>()
