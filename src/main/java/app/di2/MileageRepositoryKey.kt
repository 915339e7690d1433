/*
 * Kodein type key naming the MileageRepository binding through its type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.MileageRepository

class MileageRepositoryKey : org.kodein.di.TypeReference<MileageRepository>()
