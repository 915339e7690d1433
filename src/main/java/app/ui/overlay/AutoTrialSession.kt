/*
 * Pairs an overlay host with the trial use case and tracks one running job.
 */
package app.ui.overlay

import com.sysazo.local.bike.usecase.AutoTrialUseCase
import kotlinx.coroutines.Job

internal class AutoTrialSession(
    val navigator: OverlayHost,
    val useCase: AutoTrialUseCase,
) {
    var job: Job? = null
}
