package app.di2

import com.sysazo.local.bike.infra.BiographyDorveRenDetailRepository
import org.kodein.di.TypeReference

/**
 * Key class carrying the BiographyDorveRenDetailRepository type argument in its superType.
 */
class BiographyDorveRenDetailRepositoryType2 : TypeReference<BiographyDorveRenDetailRepository>()
