package app.kodein2

import com.sysazo.local.bike.usecase.MyDataUseCase
import app.di.bindings.TypeToken

/**
 * The subclass keeps MyDataUseCase as its generic superclass argument, readable through
 * reflection.
 */
class MyDataUseCaseProvider : TypeToken<MyDataUseCase>()
