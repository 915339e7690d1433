package app.di2

import app.settings.ContextStore

/**
 * Type key for ContextStore, the same type SpotRepositoryTypeRef keys.
 */
class SpotRepositoryAltTypeRef : fz.f0_2<ContextStore>()
