/*
 * Subclasses Kodein's TypeReference so MediaLogUseCase's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.MediaLogUseCase
import org.kodein.di.TypeReference

class MediaLogUseCaseToken : TypeReference<MediaLogUseCase>()
