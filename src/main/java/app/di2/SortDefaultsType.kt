/*
 * Kodein type token that captures SortDefaults through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import app.settings.SortDefaults

class SortDefaultsType : TypeReference<SortDefaults>()
