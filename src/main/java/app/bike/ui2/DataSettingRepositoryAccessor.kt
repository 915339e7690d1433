package app.bike.ui2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.DataSettingRepository

/**
 * Injection token for [DataSettingRepository].
 */
internal class DataSettingRepositoryAccessor : TypeToken<DataSettingRepository>()
