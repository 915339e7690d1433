package app.bike.ui2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.AndroidAutoSettingRepository

/** Injection token for [AndroidAutoSettingRepository]. */
internal class AndroidAutoSettingRepositoryProvider : TypeReference<AndroidAutoSettingRepository>()
