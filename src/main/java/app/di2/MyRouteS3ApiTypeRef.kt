/*
 * Kodein type key capturing MyRouteS3Api as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.MyRouteS3Api

class MyRouteS3ApiTypeRef : org.kodein.di.TypeReference<MyRouteS3Api>()
