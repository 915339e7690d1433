/*
 * One of the MemberUseCase token classes, each a separate class with the same type argument.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.TypeReference

class MemberUseCaseKeyB: TypeReference<MemberUseCase>()
