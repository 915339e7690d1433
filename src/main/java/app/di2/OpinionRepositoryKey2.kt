package app.di2

import com.sysazo.local.bike.infra.OpinionRepository

/**
 * Type reference used as a binding key for [OpinionRepository].
 */
class OpinionRepositoryKey2 : org.kodein.di.TypeReference<OpinionRepository>()
