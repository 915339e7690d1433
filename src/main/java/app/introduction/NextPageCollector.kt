/*
 * Flow collector action: each Unit it receives makes the agreement page fragment show its next
 * page.
 */
package app.introduction

import com.sysazo.local.bike.introduction.page.IntroductionAgreementPageFragment

class NextPageCollector(
    private val fragment: IntroductionAgreementPageFragment,
) : suspend (Unit) -> Unit {

    override suspend fun invoke(value: Unit) {
        with(fragment) {
            showNextPage()
        }
    }
}
