package app.di2

import com.sysazo.local.bike.infra.DriveInAppMessagingRepository

/**
 * Holds no state; fixes the generic argument to DriveInAppMessagingRepository.
 */
class DriveInAppMessagingRepositoryTypeToken : fz.f0_2<DriveInAppMessagingRepository>()
