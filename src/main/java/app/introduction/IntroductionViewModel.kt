/*
 * Carries introduction events as shared flows, written through their internal mutable sides, plus
 * a bindable page index.
 */
package app.introduction

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.infra.net.url.ArticleUrls
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class IntroductionViewModel : ViewModel() {
    /**
     * One buffer slot lets emit return while a collector is busy; with no collectors, events are
     * dropped.
     */
    internal val _showArticleWebViewDialog = MutableSharedFlow<ArticleUrls>(extraBufferCapacity = 1)
    val showArticleWebViewDialog = _showArticleWebViewDialog.asSharedFlow()

    internal val _clickNext = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val clickNext = _clickNext.asSharedFlow()

    val currentPage = ObservableInt(0)
}
