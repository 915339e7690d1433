/*
 * Kodein type key that carries retrofit2.Retrofit in its superclass type argument.
 */
package app.di2

class KodeinTypeToken : org.kodein.di.TypeReference<retrofit2.Retrofit>()
