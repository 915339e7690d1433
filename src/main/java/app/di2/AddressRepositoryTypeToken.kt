/*
 * Subclass of Kodein's TypeReference that keeps AddressRepository as its generic type for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.AddressRepository

class AddressRepositoryTypeToken : org.kodein.di.TypeReference<AddressRepository>()
