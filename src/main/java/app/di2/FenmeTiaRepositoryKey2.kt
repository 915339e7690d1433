package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.FenmeTiaRepository

/**
 * Type token for FenmeTiaRepository; as a subclass it keeps the type argument.
 */
class FenmeTiaRepositoryKey2 : TypeReference<FenmeTiaRepository>()
