/*
 * Carries DriveLogApi as a type token, the key DataSettingRepositoryProvider resolves its API
 * with.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.DriveLogApi
import org.kodein.di.TypeReference

class DriveLogApiKey : TypeReference<DriveLogApi>()
