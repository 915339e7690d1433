/*
 * Flow collector action that hands each article URL it receives to the agreement page fragment, to
 * show in its web-view dialog.
 */
package app.introduction

import com.sysazo.local.bike.infra.net.url.ArticleUrls
import com.sysazo.local.bike.introduction.page.IntroductionAgreementPageFragment

class ShowArticleDialogCollector(
    private val fragment: IntroductionAgreementPageFragment,
) : suspend (ArticleUrls) -> Unit {

    override suspend fun invoke(value: ArticleUrls) {
        with(fragment) {
            showArticleWebViewDialog(value)
        }
    }
}
