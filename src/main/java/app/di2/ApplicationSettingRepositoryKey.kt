package app.di2

import com.sysazo.local.bike.infra.ApplicationSettingRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument ApplicationSettingRepository given to TypeReference.
 */
class ApplicationSettingRepositoryKey : TypeReference<ApplicationSettingRepository>()
