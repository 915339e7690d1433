package app.kodein2

import com.sysazo.local.bike.usecase.MemberUseCase
import app.di.bindings.TypeToken

/**
 * The subclass keeps MemberUseCase as its generic superclass argument, readable through
 * reflection.
 */
class MemberUseCaseProvider : TypeToken<MemberUseCase>()
