package app.di2

import com.sysazo.local.bike.infra.BiographyDorveRenDetailRepository
import app.di.bindings.f0_2

/**
 * Key class carrying the BiographyDorveRenDetailRepository type argument in its superType.
 */
class BiographyDorveRenDetailRepositoryType2 : f0_2<BiographyDorveRenDetailRepository>()
