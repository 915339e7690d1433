package app.di2

import com.sysazo.local.bike.infra.net.api.StorageApi

/**
 * Holds no state; fixes the generic argument to StorageApi.
 */
class StorageApiTypeToken : fz.f0_2<StorageApi>()
