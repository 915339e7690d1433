/*
 * Kodein type key capturing AddressRepository as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.AddressRepository

class AddressRepositoryTypeRef : org.kodein.di.TypeReference<AddressRepository>()
