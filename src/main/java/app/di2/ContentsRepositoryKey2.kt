/*
 * TypeReference subclass keeping ContentsRepository as a runtime Kodein key.
 */
package app.di2

import com.sysazo.local.bike.infra.ContentsRepository

class ContentsRepositoryKey2 : org.kodein.di.TypeReference<ContentsRepository>()
