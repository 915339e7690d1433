package app.root.callbacks

import app.di.bindings.TypeToken
import com.sysazo.local.bike.usecase.MemberUseCase

/**
 * Subclassing keeps MemberUseCase in the superclass signature, so it survives erasure.
 */
class MemberUseCaseFactory : TypeToken<MemberUseCase>()
