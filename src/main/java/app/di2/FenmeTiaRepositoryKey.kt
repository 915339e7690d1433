package app.di2

import com.sysazo.local.bike.infra.FenmeTiaRepository

/**
 * Type key for FenmeTiaRepository; the generic argument is what keys it.
 */
class FenmeTiaRepositoryKey : org.kodein.di.TypeReference<FenmeTiaRepository>()
