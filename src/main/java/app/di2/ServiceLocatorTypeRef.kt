package app.di2

/**
 * Type key for mz.a0_2; the generic argument is what keys it.
 */
class ServiceLocatorTypeRef : fz.f0_2<mz.a0_2>()
