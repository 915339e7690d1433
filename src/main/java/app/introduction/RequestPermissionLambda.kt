/*
 * Invoking it emits one signal into the view model's permission request flow.
 */
package app.introduction

import kotlinx.coroutines.CoroutineScope

internal class RequestPermissionLambda(private val viewModel: IntroductionPermissionViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) = viewModel._requestPermission.emit(Unit)
}
