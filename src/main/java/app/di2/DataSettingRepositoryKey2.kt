package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.DataSettingRepository

/**
 * Type token for DataSettingRepository; subclassing records the type argument past erasure.
 */
class DataSettingRepositoryKey2 : TypeToken<DataSettingRepository>()
