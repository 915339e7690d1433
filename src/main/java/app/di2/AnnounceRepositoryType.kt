/*
 * Kodein type token that captures AnnounceRepository through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.AnnounceRepository

class AnnounceRepositoryType : TypeReference<AnnounceRepository>()
