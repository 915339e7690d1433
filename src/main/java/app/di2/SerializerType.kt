package app.di2

/**
 * It has the same com.squareup.moshi.Moshi argument as SerializerTypeSecondary; only the class differs.
 */
class SerializerType : org.kodein.di.TypeReference<com.squareup.moshi.Moshi>()
