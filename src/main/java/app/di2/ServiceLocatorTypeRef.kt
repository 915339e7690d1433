package app.di2

/**
 * Type key for retrofit2.Retrofit; the generic argument is what keys it.
 */
class ServiceLocatorTypeRef : org.kodein.di.TypeReference<retrofit2.Retrofit>()
