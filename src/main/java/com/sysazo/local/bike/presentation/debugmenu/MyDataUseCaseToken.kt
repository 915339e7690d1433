/*
 * Kodein type token capturing MyDataUseCase as a generic type reference.
 */
package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.local.bike.usecase.MyDataUseCase
import org.kodein.di.TypeReference

class MyDataUseCaseToken : TypeReference<MyDataUseCase>()
