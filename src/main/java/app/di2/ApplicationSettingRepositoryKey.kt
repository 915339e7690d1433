package app.di2

import com.sysazo.local.bike.infra.ApplicationSettingRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument ApplicationSettingRepository given to f0_2.
 */
class ApplicationSettingRepositoryKey : f0_2<ApplicationSettingRepository>()
