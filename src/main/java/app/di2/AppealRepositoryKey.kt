/*
 * Subclassing Kodein's TypeReference keeps AppealRepository as a runtime key.
 */
package app.di2

import com.sysazo.local.bike.infra.AppealRepository

class AppealRepositoryKey : org.kodein.di.TypeReference<AppealRepository>()
