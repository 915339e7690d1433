/*
 * Type token so Kodein can resolve GarageApi bindings by its full generic type.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.GarageApi

class GarageApiType() : org.kodein.di.TypeReference<GarageApi>() {
}
