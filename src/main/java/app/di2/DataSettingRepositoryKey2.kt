/*
 * Type token for DataSettingRepository; subclassing keeps its type argument at runtime.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.DataSettingRepository

class DataSettingRepositoryKey2 : TypeReference<DataSettingRepository>()
