/*
 * Captures DriveInAppMessagingRepository as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.DriveInAppMessagingRepository

class DriveInAppMessagingRepositoryTypeToken : org.kodein.di.TypeReference<DriveInAppMessagingRepository>()
