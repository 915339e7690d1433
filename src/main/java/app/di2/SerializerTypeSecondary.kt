package app.di2

/**
 * It has the same com.squareup.moshi.Moshi argument as SerializerType; only the class differs.
 */
class SerializerTypeSecondary : org.kodein.di.TypeReference<com.squareup.moshi.Moshi>()
