package app.di2

import app.settings.ElnoRixSettings
import app.di.bindings.f0_2

/**
 * Its only content is the type argument ElnoRixSettings given to f0_2.
 */
class MapIconStoreKey : f0_2<ElnoRixSettings>()
