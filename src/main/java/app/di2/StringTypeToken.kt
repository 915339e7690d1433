/*
 * Kodein type key that carries String in its superclass type argument.
 */
package app.di2

class StringTypeToken : org.kodein.di.TypeReference<String>()
