/*
 * A Kodein type token that captures MemberUseCase as a generic type for DI lookups.
 */
package app.root.callbacks

import org.kodein.di.TypeReference
import com.sysazo.local.bike.usecase.MemberUseCase

class MemberUseCaseFactory : TypeReference<MemberUseCase>()
