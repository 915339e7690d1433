package app.di

import com.sysazo.local.bike.infra.AndroidAutoSettingRepository
import org.kodein.di.TypeReference

/**
 * Subclassing records AndroidAutoSettingRepository as TypeReference's type argument in the declared
 * supertype, readable at runtime.
 */
class AndroidAutoSettingRepositoryType : TypeReference<AndroidAutoSettingRepository>()
