/*
 * Kodein type token that captures DiInstanceResolver through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference

class DiInstanceResolverType : TypeReference<DiInstanceResolver>()
