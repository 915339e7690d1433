/*
 * Subclasses Kodein's TypeReference so GetWindDisasterSectionsUseCase keeps its full type at
 * runtime for container lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.GetWindDisasterSectionsUseCase
import org.kodein.di.TypeReference

class GetWindDisasterSectionsUseCaseToken : TypeReference<GetWindDisasterSectionsUseCase>()
