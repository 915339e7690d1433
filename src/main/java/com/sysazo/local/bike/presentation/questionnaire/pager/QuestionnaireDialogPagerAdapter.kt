/*
 * Supplies the pages of the questionnaire dialog's pager, choosing them from the questionnaire
 * type fixed at construction. The cheering-review type gets a single cheering page. Every other
 * type gets the review, opinion and completed pages in that order, with each page's index taken
 * from the nested enum.
 */
package com.sysazo.local.bike.presentation.questionnaire.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysazo.local.bike.presentation.questionnaire.QuestionnaireType
import com.sysazo.local.bike.presentation.questionnaire.page.cheeringreview.QuestionnaireCheeringFragment
import com.sysazo.local.bike.presentation.questionnaire.page.completed.QuestionnaireCompletedFragment
import com.sysazo.local.bike.presentation.questionnaire.page.opinion.QuestionnaireOpinionFragment
import com.sysazo.local.bike.presentation.questionnaire.page.review.QuestionnaireReviewFragment

class QuestionnaireDialogPagerAdapter(
    parentFragment: Fragment,
    private val questionnaireType: QuestionnaireType,
) : FragmentStateAdapter(parentFragment) {
    /**
     * Each entry's position is the pager index of its page, and getItemCount uses the entry count
     * for non-cheering types, so adding an entry also adds a page.
     */
    enum class QuestionnairePageType(val position: Int) {
        REVIEW(0),
        OPINION(1),
        COMPLETED(2),
    }

    override fun getItemCount(): Int {
        return when (questionnaireType) {
            QuestionnaireType.CHEERING_REVIEW -> 1
            else -> QuestionnairePageType.entries.size
        }
    }

    override fun createFragment(position: Int): Fragment {
        // For the cheering-review type the item count is 1, so position can only be 0 here and is
        // not consulted.
        if (questionnaireType == QuestionnaireType.CHEERING_REVIEW) {
            return QuestionnaireCheeringFragment.newInstance()
        }
        // Any position outside 0..2 falls back to the completed page.
        return when (position) {
            QuestionnairePageType.REVIEW.position -> QuestionnaireReviewFragment.newInstance(questionnaireType)
            QuestionnairePageType.OPINION.position -> QuestionnaireOpinionFragment.newInstance()
            QuestionnairePageType.COMPLETED.position -> QuestionnaireCompletedFragment.newInstance()
            else -> QuestionnaireCompletedFragment.newInstance()
        }
    }
}
