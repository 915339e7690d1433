package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.FenmeTiaRepository

/**
 * Type token for FenmeTiaRepository; as a subclass it keeps the type argument.
 */
class FenmeTiaRepositoryKey2 : TypeToken<FenmeTiaRepository>()
