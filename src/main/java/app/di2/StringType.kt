/*
 * Kodein type token that captures String through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference

class StringType : TypeReference<String>()
