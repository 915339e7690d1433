package app.bike.ui2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.DataSettingRepository

/**
 * Injection token for [DataSettingRepository].
 */
internal class DataSettingRepositoryAccessor : TypeReference<DataSettingRepository>()
