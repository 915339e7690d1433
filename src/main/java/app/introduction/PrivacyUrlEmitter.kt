/*
 * Suspend function object that emits the privacy article into the view model's dialog flow when it
 * is invoked in a coroutine.
 */
package app.introduction

import com.sysazo.local.bike.infra.net.url.ArticleUrls
import kotlinx.coroutines.CoroutineScope

class PrivacyUrlEmitter(
    private val viewModel: IntroductionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            _showArticleWebViewDialog.emit(
                ArticleUrls.PRIVACY,
            )
        }
    }
}
