package app.di2

import com.sysazo.local.bike.infra.BiographyDorveRenDetailRepository

/**
 * The generic superclass of this subclass keeps BiographyDorveRenDetailRepository, so it is
 * available at runtime.
 */
class BiographyDorveRenDetailRepositoryType() : org.kodein.di.TypeReference<BiographyDorveRenDetailRepository>() {
}
