/*
 * Kodein type token that keeps AddressUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.AddressUseCase
import org.kodein.di.TypeReference

class AddressUseCaseKey: TypeReference<AddressUseCase>()
