/*
 * Kodein type token that captures Constants through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import app.settings.Constants

class ConstantsType : TypeReference<Constants>()
