package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.local.bike.usecase.MyDataUseCase
import app.di.bindings.f0_2

/**
 * Empty subclass whose only content is the MyDataUseCase type argument.
 */
class MyDataUseCaseToken : f0_2<MyDataUseCase>()
