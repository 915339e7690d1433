package app.di2

import com.sysazo.local.bike.infra.net.api.DriveLogApi
import app.di.bindings.f0_2

/**
 * DataSettingRepositoryProvider builds its api lookup from this class.
 */
class DriveLogApiKey : f0_2<DriveLogApi>()
