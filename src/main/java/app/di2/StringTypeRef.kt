/*
 * Kodein type key capturing String as its generic argument for lookups.
 */
package app.di2

class StringTypeRef : org.kodein.di.TypeReference<String>()
