/*
 * A second CommonLogUseCase token class, separate from CommonLogUseCaseKey but with the same type
 * argument.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.CommonLogUseCase
import org.kodein.di.TypeReference

class CommonLogUseCaseKeyAlt: TypeReference<CommonLogUseCase>()
