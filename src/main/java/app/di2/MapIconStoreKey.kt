package app.di2

import app.settings.ElnoRixSettings
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument ElnoRixSettings given to TypeReference.
 */
class MapIconStoreKey : TypeReference<ElnoRixSettings>()
