package app.di2

import com.sysazo.local.bike.infra.AutocompleteRepository

/**
 * Type key for AutocompleteRepository; the generic argument is what keys it.
 */
class AutocompleteRepositoryKey : org.kodein.di.TypeReference<AutocompleteRepository>()
