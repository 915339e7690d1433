package app.di

import com.sysazo.local.bike.infra.AndroidAutoSettingRepository
import app.di.bindings.f0_2

/**
 * Subclassing records AndroidAutoSettingRepository as f0_2's type argument in the declared
 * supertype, readable at runtime.
 */
class AndroidAutoSettingRepositoryType : f0_2<AndroidAutoSettingRepository>()
